/*
 * Holds an item's id, image URL and name, plus a mutable checked flag, false until setChecked
 * changes it; the rest is read-only.
 */
package com.galtano.okay.data.dto;

/**
 * One recyclable item of a category.
 */
public class RecData {
    private String id;
    private String imgUrl;
    private String goodsName;
    private boolean checked;

    public String getId() { return id; }

    public String getImgUrl() { return imgUrl; }

    public String getGoodsName() { return goodsName; }

    public boolean getChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}

/*
 * Holds a shop's id, name and image URL with a mutable checked flag, and can be put into a Parcel
 * and rebuilt in the same field order.
 */
package com.galtano.okay.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop of a category, returned to the caller under "shop" when picked.
 */
public class ShopData implements Parcelable {
    private String id;
    private String shopName;
    private String imgUrl;
    private boolean checked;

    public String getId() { return id; }

    public String getShopName() { return shopName; }

    public String getImgUrl() { return imgUrl; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shopName);
        dest.writeString(imgUrl);
        // Parcel offers writeBoolean only from API level 29, so the flag travels as 1 or 0; the
        // reader takes only 1 as true.
        dest.writeInt(checked ? 1 : 0);
    }

    protected ShopData(Parcel in) {
        id = in.readString();
        shopName = in.readString();
        imgUrl = in.readString();
        checked = in.readInt() == 1;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild a shop.
     */
    public static final Creator<ShopData> CREATOR = new Creator<ShopData>() {
        @Override
        public ShopData createFromParcel(Parcel source) { return new ShopData(source); }

        @Override
        public ShopData[] newArray(int size) { return new ShopData[size]; }
    };
}

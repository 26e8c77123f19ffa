/*
 * Holds a category name, a mutable checked flag that starts false, and its RecData list; nothing
 * here links the flag to the items' own flags.
 */
package com.galtano.okay.data.dto;

import java.util.List;

/**
 * A category of recyclables with its items.
 */
public class RecListData {
    private String typeName;
    private boolean checked;
    private List<RecData> recyclingMaterials;

    public String getTypeName() { return typeName; }

    public boolean getChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }

    public List<RecData> getRecyclingMaterials() { return recyclingMaterials; }
}

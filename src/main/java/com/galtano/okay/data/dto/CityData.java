/*
 * One selectable city, given by region id and name; checked is its only settable field.
 */
package com.galtano.okay.data.dto;

/**
 * Stored in Hawk under "city".
 */
public class CityData {
    private int regionId;
    private String regionName;
    private boolean checked;

    public int getRegionId() { return regionId; }

    public String getRegionName() { return regionName; }

    public boolean getChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}

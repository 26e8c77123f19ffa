/*
 * A user's contact that can be passed between screens as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order, since a Parcel is read back by position and
 * not by name. A new field must be added at the same place in both.
 */
package com.galtano.okay.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact (name, phone, address with coordinates) of the user. areaType tells where it may be used;
 * defaultEnable 1 marks the default one. latitude and longitude may be null or the text "null".
 */
public class Contact implements Parcelable {
    private String id;
    private String userName;
    private String contact;
    private String region;
    private String address;
    private String detail;
    /**
     * Text, so check it before parsing: "31.2" parses as a number, but null or the text "null"
     * does not.
     */
    private String latitude;
    private String longitude;
    private int defaultEnable;
    private int areaType;
    private boolean checked;

    public String getId() { return id; }

    public String getUserName() { return userName; }

    public String getContact() { return contact; }

    /** The name under the other name ContactFragment uses. */
    public String getName() { return userName; }

    /** The phone under the other name ContactFragment uses. */
    public String getMobile() { return contact; }

    public String getRegion() { return region; }

    public String getAddress() { return address; }

    public String getDetail() { return detail; }

    public String getLatitude() { return latitude; }

    public String getLongitude() { return longitude; }

    public int getDefaultEnable() { return defaultEnable; }

    public int getAreaType() { return areaType; }

    public boolean getChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userName);
        dest.writeString(contact);
        dest.writeString(region);
        dest.writeString(address);
        dest.writeString(detail);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeInt(defaultEnable);
        dest.writeInt(areaType);
        // The boolean is written as an int, 1 for true and 0 for false, and read back by comparing
        // with 1.
        dest.writeInt(checked ? 1 : 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a string written as null comes back as null.
     */
    protected Contact(Parcel in) {
        id = in.readString();
        userName = in.readString();
        contact = in.readString();
        region = in.readString();
        address = in.readString();
        detail = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        defaultEnable = in.readInt();
        areaType = in.readInt();
        checked = in.readInt() == 1;
    }

    /**
     * Android uses this to rebuild a Contact, or an array of them, from a Parcel, for example when
     * one is passed in an Intent.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) { return new Contact(source); }

        @Override
        public Contact[] newArray(int size) { return new Contact[size]; }
    };
}

/*
 * A coupon that can be passed between screens as a Parcelable. All five fields are strings,
 * written and read in the same order, so a new field must go at the same position in writeToParcel
 * and in the Parcel constructor.
 */
package com.galtano.okay.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon; releaseDate and expireDate are epoch milliseconds as text, useType tells usable, used or expired.
 */
public class CouponData implements Parcelable {
    private String id;
    /**
     * Text, so it keeps the server's format and must be parsed before any arithmetic.
     */
    private String amount;
    private String useType;
    /**
     * Parse with Long.parseLong, because millisecond values go past the int range.
     */
    private String releaseDate;
    private String expireDate;

    public String getId() { return id; }

    public String getAmount() { return amount; }

    public String getUseType() { return useType; }

    public String getReleaseDate() { return releaseDate; }

    public String getExpireDate() { return expireDate; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(amount);
        dest.writeString(useType);
        dest.writeString(releaseDate);
        dest.writeString(expireDate);
    }

    protected CouponData(Parcel in) {
        id = in.readString();
        amount = in.readString();
        useType = in.readString();
        releaseDate = in.readString();
        expireDate = in.readString();
    }

    public static final Creator<CouponData> CREATOR = new Creator<CouponData>() {
        @Override
        public CouponData createFromParcel(Parcel source) { return new CouponData(source); }

        @Override
        public CouponData[] newArray(int size) { return new CouponData[size]; }
    };
}

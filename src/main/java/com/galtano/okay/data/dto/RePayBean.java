/*
 * Holds one order to pay again as a mutable value that can cross components in a Parcel. The
 * constructor fixes id and schedule; the pay method starts empty and is set later through
 * setPayMethod.
 */
package com.galtano.okay.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An unpaid order to pay again: its number, schedule and the pay method the user picks.
 */
public class RePayBean implements Parcelable {
    private String id;
    /**
     * Starts as "" rather than null; it turns null only if setPayMethod is given null.
     */
    private String payMethod = "";
    private String scheduleDate;
    private String scheduleTime;

    public RePayBean(String id, String scheduleDate, String scheduleTime) {
        this.id = id;
        this.scheduleDate = scheduleDate;
        this.scheduleTime = scheduleTime;
    }

    public String getId() { return id; }

    public String getPayMethod() { return payMethod; }

    public void setPayMethod(String payMethod) { this.payMethod = payMethod; }

    public String getScheduleDate() { return scheduleDate; }

    public String getScheduleTime() { return scheduleTime; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // payMethod is written second, between id and the schedule, and the Parcel constructor
        // reads it second too; both sides must keep this order.
        dest.writeString(payMethod);
        dest.writeString(scheduleDate);
        dest.writeString(scheduleTime);
    }

    protected RePayBean(Parcel in) {
        id = in.readString();
        payMethod = in.readString();
        scheduleDate = in.readString();
        scheduleTime = in.readString();
    }

    public static final Creator<RePayBean> CREATOR = new Creator<RePayBean>() {
        @Override
        public RePayBean createFromParcel(Parcel source) { return new RePayBean(source); }

        @Override
        public RePayBean[] newArray(int size) { return new RePayBean[size]; }
    };
}

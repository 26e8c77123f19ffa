// Stand-in for the Baidu search SDK's PoiInfo (not served): one place found by PoiSearch. Parcelable, as the app
// hands it on as an Intent extra.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {
    /**
     * The SDK's POITYPE also has BUS_LINE and SUBWAY_LINE, so SUBWAY_STATION's ordinal here
     * differs from the SDK's.
     */
    public enum POITYPE { POINT, BUS_STATION, SUBWAY_STATION }

    public String name;
    public String address;
    public String city;
    public POITYPE type;
    public LatLng location;

    public PoiInfo() {
    }

    protected PoiInfo(Parcel in) {
        name = in.readString();
        address = in.readString();
        city = in.readString();
        int t = in.readInt();
        type = t < 0 ? null : POITYPE.values()[t];
        if (in.readInt() == 1) location = new LatLng(in.readDouble(), in.readDouble());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeInt(location == null ? 0 : 1);
        if (location != null) {
            dest.writeDouble(location.latitude);
            dest.writeDouble(location.longitude);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            return new PoiInfo(in);
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}

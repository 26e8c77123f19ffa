// Stand-in for the Baidu map Marker (not served): a marker on a BaiduMap with its position and extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    private final BaiduMap map;
    private final LatLng position;
    private Bundle extraInfo;

    Marker(BaiduMap map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void remove() {
        map.remove(this);
    }
}

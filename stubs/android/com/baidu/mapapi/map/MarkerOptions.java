// Stand-in for the Baidu map MarkerOptions (not served): what BaiduMap.addOverlay makes a Marker from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions {
    public enum MarkerAnimateType { grow }

    LatLng position;

    // The stand-in map draws nothing, so the icon is not kept.
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    // The stand-in map draws nothing, so the animation is not kept.
    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }
}

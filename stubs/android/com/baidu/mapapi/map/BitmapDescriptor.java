// Stand-in for the Baidu map BitmapDescriptor (not served): a marker's icon, which the stand-in map does not draw.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}

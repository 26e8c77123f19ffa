// Stand-in for the Baidu map BitmapDescriptorFactory (not served): makes a marker icon from a view. The stand-in map
// draws nothing, so the view is not drawn.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}

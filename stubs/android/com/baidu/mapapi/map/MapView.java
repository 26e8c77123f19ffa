// Stand-in for the Baidu MapView (not served; the real one is a native map renderer): a plain FrameLayout that
// keeps its BaiduMap. Like the real view it holds child views (render surface, logo, zoom controls), so the
// app's removeViewAt(n) finds them. onDestroy, where the real view frees its renderer, lets go of the markers and
// the info window.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 3; i++) addView(new View(context));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onDestroy() {
        map.release();
    }
}

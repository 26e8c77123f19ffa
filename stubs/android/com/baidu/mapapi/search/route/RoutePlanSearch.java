// Stand-in for the Baidu search SDK's RoutePlanSearch (not served; the real one asks Baidu's servers).
// drivingSearch answers one route whose length is the great-circle distance between the two ends, in whole
// metres, on the main thread as in the SDK. After destroy() no answer reaches the listener.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Collections;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option.from == null || option.to == null) throw new IllegalArgumentException("origin or destination can not be null");
        int metres = (int) Math.round(DistanceUtil.getDistance(option.from.location, option.to.location));
        handler.post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(new DrivingRouteResult(Collections.singletonList(new DrivingRouteLine(metres))));
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

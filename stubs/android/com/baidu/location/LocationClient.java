// Stand-in for the Baidu location SDK's LocationClient (not served; the real one asks the device and Baidu's
// servers). start() reports one fix to the registered listeners on the main thread, as the SDK does, taken from
// the system properties baidu.location.lat, baidu.location.lng (default 31.23171, 121.47252: People's Square,
// Shanghai) and baidu.location.radius (metres, default 30).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    /**
     * The option is ignored in this stub; in the SDK it sets, among others, the coordinate type
     * and the scan span for repeated fixes.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.post(this::report);
    }

    public void stop() {
        started = false;
    }

    private void report() {
        if (!started) return;
        BDLocation location = new BDLocation(Double.parseDouble(System.getProperty("baidu.location.lat", "31.23171")),
                Double.parseDouble(System.getProperty("baidu.location.lng", "121.47252")),
                Float.parseFloat(System.getProperty("baidu.location.radius", "30")));
        for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
    }
}

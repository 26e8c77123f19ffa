// Stand-in for Tencent XG push's XGPushManager (not served; the real one talks to Tencent's push servers):
// registering and unregistering do nothing.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static void registerPush(Context context) {
    }

    public static void registerPush(Context context, String account) {
    }

    public static void unregisterPush(Context context) {
    }
}

// Stand-in for Tencent XG push's XGPushConfig (not served): the debug switch does nothing.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
    }
}

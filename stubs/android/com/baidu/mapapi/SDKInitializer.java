// Stand-in for the Baidu map SDK's initializer (not served): the stand-in map, location and search need no
// native set-up, so this does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}

// Stand-in for the third-party SDK set-up call the application makes at start (not served, and unknown beyond
// its name): does nothing.
package thirdparty.sdk.setup;

import android.app.Application;

public class SdkSetup {
    public static void init(Application application) {
    }
}

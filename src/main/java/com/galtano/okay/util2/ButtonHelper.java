/*
 * Turns the button off for good here; it stays off until other code calls setEnabled(true).
 */
package com.galtano.okay.util2;

import android.widget.Button;

public class ButtonHelper {
    /**
     * Stops further taps while a request started by the button runs.
     */
    public static void disable(Button button) {
        button.setEnabled(false);
    }
}

/*
 * Calls a color light when sqrt(0.241r² + 0.691g² + 0.068b²) exceeds 130; white gives 255 and
 * black 0. Alpha is ignored.
 */
package com.galtano.okay.toolkit;

import android.graphics.Color;

public class ColorUtils {
    public static boolean isLight(int color) {
        return Math.sqrt(
                Color.red(color) * Color.red(color) * 0.241
                        + Color.green(color) * Color.green(color) * 0.691
                        + Color.blue(color) * Color.blue(color) * 0.068) > 130;
    }
}

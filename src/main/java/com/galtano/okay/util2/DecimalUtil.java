/*
 * Turns a double into text with exactly one decimal digit, rounding halves up, so 1.25 gives "1.3"
 * and 0.04 gives "0.0".
 */
package com.galtano.okay.util2;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtil {
    /**
     * 保留一位小数，四舍五入
     */
    public static String formatOneDecimal(double original) {
        // The leading 0 keeps one integer digit, so 0.5 prints as "0.5" rather than ".5"; the
        // decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(original);
    }
}

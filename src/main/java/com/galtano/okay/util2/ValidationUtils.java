/*
 * matches needs the whole string to fit, so spaces or a twelfth digit fail.
 */
package com.galtano.okay.util2;

public class ValidationUtils {
    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}

package com.galtano.okay.toolkit;

/**
 * A simple callback interface that allows pickers to
 * receive the digit type of their values.
 */
public interface DigitTypeSetter {
    /**
     * Receives the digit type the picker applies to its values.
     */
    public void setDigitType(int type);
}

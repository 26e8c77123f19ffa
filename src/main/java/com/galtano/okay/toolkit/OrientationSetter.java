package com.galtano.okay.toolkit;

/**
 * A simple callback interface that allows pickers to
 * receive the orientation of the widget.
 */
interface OrientationSetter {
    /**
     * Receives the widget's orientation value.
     */
    void setOrientation(int orientation);
}

/*
 * Immutable holder of a flow layout's orientation, fixed at construction and only read afterwards.
 */
package com.galtano.okay.toolkit;

/**
 * How a FlowLayout lines up its children: orientation 0 fills rows, 1 fills columns.
 */
class LayoutConfiguration {
    private final int orientation;

    LayoutConfiguration(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}

/*
 * Passes null segments, which Action turns into an empty list, so no lines are joined.
 */
package com.galtano.okay.toolkit.action;

/**
 * Three bars.
 */
public class DrawerAction extends Action {
    public DrawerAction() {
        super(new float[]{
                0.1f, 0.25f, 0.9f, 0.25f,
                0.1f, 0.5f, 0.9f, 0.5f,
                0.1f, 0.75f, 0.9f, 0.75f}, null);
    }
}

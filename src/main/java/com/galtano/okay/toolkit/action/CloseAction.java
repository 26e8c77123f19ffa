/*
 * Two diagonals, each its own path; the third line is a zero-length point at the centre that
 * belongs to no segment.
 */
package com.galtano.okay.toolkit.action;

import java.util.Arrays;

/**
 * A cross; the third line shrinks to the centre.
 */
public class CloseAction extends Action {
    public CloseAction() {
        super(new float[]{
                0.15f, 0.15f, 0.85f, 0.85f,
                0.15f, 0.85f, 0.85f, 0.15f,
                0.5f, 0.5f, 0.5f, 0.5f},
                Arrays.asList(new LineSegment(0), new LineSegment(4)));
    }
}

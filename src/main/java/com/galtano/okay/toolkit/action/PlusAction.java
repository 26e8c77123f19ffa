/*
 * A vertical bar and a horizontal bar as separate paths; the third line is a centre point that no
 * segment uses.
 */
package com.galtano.okay.toolkit.action;

import java.util.Arrays;

/**
 * A plus sign; the third line shrinks to the centre.
 */
public class PlusAction extends Action {
    public PlusAction() {
        super(new float[]{
                0.5f, 0.1f, 0.5f, 0.9f,
                0.1f, 0.5f, 0.9f, 0.5f,
                0.5f, 0.5f, 0.5f, 0.5f},
                Arrays.asList(new LineSegment(0), new LineSegment(4)));
    }
}

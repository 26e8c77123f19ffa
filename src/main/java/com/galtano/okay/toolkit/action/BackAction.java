package com.galtano.okay.toolkit.action;

import java.util.Arrays;

/**
 * An arrow pointing left: upper head, shaft, lower head.
 */
public class BackAction extends Action {
    public BackAction() {
        super(new float[]{
                0.5f, 0.1f, 0.1f, 0.5f,
                0.1f, 0.5f, 0.9f, 0.5f,
                0.1f, 0.5f, 0.5f, 0.9f},
                Arrays.asList(new LineSegment(0, 8), new LineSegment(4)));
    }
}

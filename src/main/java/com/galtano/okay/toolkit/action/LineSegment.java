/*
 * Keeps the passed index array itself. Indexes 0, 4 and 8 name lines one to three, and
 * getStartIndex needs at least one index.
 */
package com.galtano.okay.toolkit.action;

/**
 * Lines of an action drawn as one joined path. Each index is the start of a line (4 floats) in the
 * action's points; the first is where the path starts.
 */
public class LineSegment {
    public final int[] indexes;

    public LineSegment(int... indexes) {
        this.indexes = indexes;
    }

    public int getStartIndex() {
        return indexes[0];
    }
}

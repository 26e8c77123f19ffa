package com.galtano.okay.toolkit;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.VelocityTracker;

/**
 * Axis-specific layout, scrolling and drawing math. Each implementation uses the X or Y values and
 * ignores some parameters. reset clears per-instance cached angles.
 */
interface AnimationStrategy {
    int resolveStart(int childSize, int gap);

    int resolveEnd(int childSize, int gap);

    int resolveExtent(int availableSpace, int count, int size);

    int resolveSpan(int deviation, int scroll, int scale);

    int resolveCenter(int deviation, int start, int scale, int scroll);

    int computeEnd(int limit, int deviation, int scale, int scroll);

    int computeGap(int deviation, int innerGap, int outerGap);

    int computeTailOffset(int lead, int gap, int length, int scroll);

    int computeRotationSpan(int limit, int scale, int deviation, int scroll);

    int computeAngle(int span, int deviation, int scroll);

    int computeDragOffset(int start, int scroll, int distance, int gap, int scale, int limit);

    void reset();

    int getScrollRange(com.galtano.okay.toolkit.core.FlingScroller scroller);

    void animateScroll(com.galtano.okay.toolkit.core.FlingScroller scroller, int distance, int duration);

    void fling(com.galtano.okay.toolkit.core.FlingScroller scroller, VelocityTracker velocityTracker, int from, int to,
               int velocityX, int velocityY);

    void applyRotation(Camera camera, int angle);

    void applyPivot(Matrix matrix, int gap, int value, int centerX);

    void drawLabel(Canvas canvas, TextPaint paint, String label, int baseline, int x, int y);

    void splitRect(Rect dst1, Rect dst2, Rect source, int leftEnd, int topEnd, int rightStart, int bottomStart);

    void insetRect(Rect rect, int left, int top, int right, int bottom);

    void layoutItem(Rect rect, int spanCount, int recyclerSize, int measureSize, int spacing, int offset,
                    int scrollOffset, int scrollY, int left, int top, int right, int bottom);
}

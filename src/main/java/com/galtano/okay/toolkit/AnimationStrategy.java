/*
 * Declares the axis-dependent geometry for a view that lays text items along one axis, either in a
 * straight line or bent over a circle of a given radius. An implementation chooses whether x or y
 * matters for moves and offsets, and sizes both the straight and the curved layout. It also turns
 * a position into a rotation angle and drives a FlingScroller along its axis. Finally it rotates a
 * Camera, pivots a Matrix, shifts labels, and splits or insets clip rects.
 */
package com.galtano.okay.toolkit;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.VelocityTracker;

interface AnimationStrategy {
    int moveAlongAxis(int x, int y);

    int offsetAlongAxis(int x, int y);

    int computeCurvedHeight(int radius, int textWidth, int textHeight);

    int computeCurvedWidth(int radius, int textWidth, int textHeight);

    int computeRadius(int visibleItemCount, int space, int textWidth, int textHeight);

    int computeStraightWidth(int visibleItemCount, int space, int textWidth, int textHeight);

    int computeUnit(int space, int textWidth, int textHeight);

    int computeStraightHeight(int visibleItemCount, int space, int textWidth, int textHeight);

    int computeVisibleRange(int visibleItemCount, int space, int textWidth, int textHeight);

    int computeAngle(int x, int y, int radius);

    int computeDragOffset(int unit, int index, int offsetX, int offsetY, int moveX, int moveY);

    /**
     * Clears per-instance state; the vertical implementation drops its cached angles here, so call
     * it when the radius or item sizes change.
     */
    void reset();

    int getCurrentScroll(com.galtano.okay.toolkit.core.FlingScroller scroller);

    void animateScroll(com.galtano.okay.toolkit.core.FlingScroller scroller, int start, int distance);

    void fling(com.galtano.okay.toolkit.core.FlingScroller scroller, VelocityTracker velocityTracker, int start, int min,
               int max, int overscroll);

    void applyRotation(Camera camera, int angle);

    void applyPivot(Matrix matrix, int offset, int centerX, int centerY);

    void drawLabel(Canvas canvas, TextPaint paint, String label, int offset, int x, int y);

    void splitRect(Rect dst1, Rect dst2, Rect source, int leftEnd, int topEnd, int rightStart, int bottomStart);

    void insetRect(Rect rect, int left, int top, int right, int bottom);

    void layoutSelection(Rect rect, int space, int width, int height, int textWidth, int textHeight,
                    int centerX, int centerY, int left, int top, int right, int bottom);
}

package com.galtano.okay.toolkit;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.VelocityTracker;

import com.galtano.okay.toolkit.core.FlingScroller;

import java.util.HashMap;

class HorizontalAnimationStrategy implements AnimationStrategy {

    /**
     * Angles in degrees keyed by span only. A cached value stays even if scroll changes, until
     * reset.
     */
    private final HashMap<Integer, Integer> cache;

    public HorizontalAnimationStrategy() {
        cache = new HashMap<>();
    }

    @Override
    public int resolveStart(int childSize, int gap) {
        return childSize;
    }

    @Override
    public int resolveEnd(int childSize, int gap) {
        return childSize;
    }

    @Override
    public int resolveExtent(int availableSpace, int count, int size) {
        return size;
    }

    @Override
    public int resolveSpan(int deviation, int scroll, int scale) {
        return deviation * 2;
    }

    @Override
    public int resolveCenter(int deviation, int start, int scale, int scroll) {
        // Example: deviation 2, scale 10, start 4 gives (30 + 4) / π ≈ 10.8, truncated to 10.
        return (int) (((deviation + 1) * scale + (deviation - 1) * start) / Math.PI);
    }

    @Override
    public int computeEnd(int limit, int deviation, int scale, int scroll) {
        // limit items of size scale with limit - 1 gaps: 3 items of 100 and gap 10 give 320.
        return limit * scale + (limit - 1) * deviation;
    }

    @Override
    public int computeGap(int deviation, int innerGap, int outerGap) {
        return deviation + innerGap;
    }

    @Override
    public int computeTailOffset(int lead, int gap, int length, int scroll) {
        return scroll;
    }

    @Override
    public int computeRotationSpan(int limit, int scale, int deviation, int scroll) {
        // Uses integer halving: limit 5 gives 3 * (deviation + scale).
        return (limit / 2 + 1) * (deviation + scale);
    }

    @Override
    public int computeAngle(int span, int deviation, int scroll) {
        int angle;
        if (cache.containsKey(span)) {
            angle = cache.get(span);
        } else {
            // span 50 and scroll 100 give asin(0.5) = 30 degrees. A ratio outside [-1, 1], or 0 /
            // 0, yields NaN, which casts to 0 and is cached as 0.
            angle = (int) Math.toDegrees(Math.asin(span * 1.0 / scroll));
            cache.put(span, angle);
        }
        return angle;
    }

    @Override
    public int computeDragOffset(int start, int scroll, int distance, int gap, int scale, int limit) {
        return start * scroll + distance + scale;
    }

    @Override
    public void reset() {
        cache.clear();
    }

    @Override
    public int getScrollRange(FlingScroller scroller) {
        return scroller.getCurrX();
    }

    @Override
    public void animateScroll(FlingScroller scroller, int distance, int duration) {
        // Same call as the vertical strategy with the X and Y argument positions swapped.
        scroller.startScroll(distance, 0, duration, 0, 300);
    }

    @Override
    public void fling(FlingScroller scroller, VelocityTracker velocityTracker, int from, int to,
                      int velocityX, int velocityY) {
        // Speed is taken from the tracker's X velocity only.
        scroller.fling(from, 0, (int) velocityTracker.getXVelocity(), 0, to,
                velocityX, 0, 0, velocityY, 0);
    }

    @Override
    public void applyRotation(Camera camera, int angle) {
        camera.rotateY(angle);
    }

    @Override
    public void applyPivot(Matrix matrix, int gap, int value, int centerX) {
        // The pre/post translate pair makes the transform pivot on (value + gap, centerX) instead
        // of the origin.
        matrix.preTranslate(-(value + gap), -centerX);
        matrix.postTranslate(value + gap, centerX);
    }

    @Override
    public void drawLabel(Canvas canvas, TextPaint paint, String label, int baseline, int x, int y) {
        // The baseline offset shifts text along X.
        canvas.drawText(label, x + baseline, y, paint);
    }

    @Override
    public void splitRect(Rect dst1, Rect dst2, Rect source, int leftEnd, int topEnd, int rightStart,
                          int bottomStart) {
        // dst1 spans from 0 to topEnd. dst2 covers the last bottomStart pixels: bottom 500 and
        // bottomStart 80 give 420 to 500. leftEnd and rightStart are ignored.
        dst1.set(source.left, 0, source.right, topEnd);
        dst2.set(source.left, source.bottom - bottomStart, source.right, source.bottom);
    }

    @Override
    public void insetRect(Rect rect, int left, int top, int right, int bottom) {
        // Only the top and bottom insets are applied.
        rect.set(rect.left, rect.top + top, rect.right, rect.bottom - bottom);
    }

    @Override
    public void layoutItem(Rect rect, int spanCount, int recyclerSize, int measureSize, int spacing,
                           int offset, int scrollOffset, int scrollY, int left, int top, int right,
                           int bottom) {
        // Items are centred on scrollOffset and measureSize tall. spacing 100 and spanCount 2 give
        // 51, so the span runs from scrollOffset - 51 to scrollOffset + 51.
        int itemOffset = (spacing + spanCount) / 2;
        rect.set(scrollOffset - itemOffset,
                0,
                itemOffset + scrollOffset,
                measureSize);
    }
}

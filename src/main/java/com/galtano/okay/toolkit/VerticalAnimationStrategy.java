package com.galtano.okay.toolkit;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.VelocityTracker;

import com.galtano.okay.toolkit.core.FlingScroller;

import java.util.HashMap;

class VerticalAnimationStrategy implements AnimationStrategy {

    /**
     * Angles in degrees keyed by deviation only. A cached value stays even if scroll changes,
     * until reset.
     */
    private final HashMap<Integer, Integer> cache;

    public VerticalAnimationStrategy() {
        cache = new HashMap<>();
    }

    @Override
    public int resolveStart(int childSize, int gap) {
        return gap;
    }

    @Override
    public int resolveEnd(int childSize, int gap) {
        return gap;
    }

    @Override
    public int resolveExtent(int availableSpace, int count, int size) {
        return availableSpace * 2;
    }

    @Override
    public int resolveSpan(int deviation, int scroll, int scale) {
        return scroll;
    }

    @Override
    public int resolveCenter(int deviation, int start, int scale, int scroll) {
        // Same as the horizontal form, but scroll takes the place of scale.
        return (int) (((deviation + 1) * scroll + (deviation - 1) * start) / Math.PI);
    }

    @Override
    public int computeEnd(int limit, int deviation, int scale, int scroll) {
        return scale;
    }

    @Override
    public int computeGap(int deviation, int innerGap, int outerGap) {
        return outerGap + deviation;
    }

    @Override
    public int computeTailOffset(int lead, int gap, int length, int scroll) {
        // lead items of size scroll with lead - 1 gaps: 4 items of 50 and gap 5 give 215.
        return scroll * lead + (lead - 1) * gap;
    }

    @Override
    public int computeRotationSpan(int limit, int scale, int deviation, int scroll) {
        // Uses integer halving: limit 5 gives 3 * (scroll + scale).
        return (limit / 2 + 1) * (scroll + scale);
    }

    @Override
    public int computeAngle(int span, int deviation, int scroll) {
        int angle;
        if (cache.containsKey(deviation)) {
            angle = cache.get(deviation);
        } else {
            // A ratio outside [-1, 1], or 0 / 0, yields NaN, which casts to 0 and is cached as 0.
            angle = (int) Math.toDegrees(Math.asin(deviation * 1.0 / scroll));
            cache.put(deviation, angle);
        }
        return angle;
    }

    @Override
    public int computeDragOffset(int start, int scroll, int distance, int gap, int scale, int limit) {
        return start * scroll + gap + limit;
    }

    @Override
    public void reset() {
        cache.clear();
    }

    @Override
    public int getScrollRange(FlingScroller scroller) {
        return scroller.getCurrY();
    }

    @Override
    public void animateScroll(FlingScroller scroller, int distance, int duration) {
        // Same call as the horizontal strategy with the X and Y argument positions swapped.
        scroller.startScroll(0, distance, 0, duration, 300);
    }

    @Override
    public void fling(FlingScroller scroller, VelocityTracker velocityTracker, int from, int to,
                      int velocityX, int velocityY) {
        // Speed is taken from the tracker's Y velocity only.
        scroller.fling(0, from, 0, (int) velocityTracker.getYVelocity(), 0, 0,
                to, velocityX, 0, velocityY);
    }

    @Override
    public void applyRotation(Camera camera, int angle) {
        // X-axis rotation with the sign negated relative to the horizontal rotateY.
        camera.rotateX(-angle);
    }

    @Override
    public void applyPivot(Matrix matrix, int gap, int value, int centerX) {
        // The pivot point is (value, centerX + gap).
        matrix.preTranslate(-value, -(centerX + gap));
        matrix.postTranslate(value, centerX + gap);
    }

    @Override
    public void drawLabel(Canvas canvas, TextPaint paint, String label, int baseline, int x, int y) {
        // The baseline offset shifts text along Y.
        canvas.drawText(label, x, y + baseline, paint);
    }

    @Override
    public void splitRect(Rect dst1, Rect dst2, Rect source, int leftEnd, int topEnd, int rightStart,
                          int bottomStart) {
        // dst1 is a left strip leftEnd wide; dst2 covers the last rightStart pixels. The top and
        // bottom arguments are ignored.
        dst1.set(0, source.top, leftEnd, source.bottom);
        dst2.set(source.right - rightStart, source.top, source.right, source.bottom);
    }

    @Override
    public void insetRect(Rect rect, int left, int top, int right, int bottom) {
        // Only the left and right insets are applied.
        rect.set(rect.left + left, rect.top, rect.right - right, rect.bottom);
    }

    @Override
    public void layoutItem(Rect rect, int spanCount, int recyclerSize, int measureSize, int spacing,
                           int offset, int scrollOffset, int scrollY, int left, int top, int right,
                           int bottom) {
        // Items span the full recyclerSize width, centred on scrollY. offset 60 and spanCount 1
        // give 30, so the rect runs from scrollY - 30 to scrollY + 30.
        int start = (offset + spanCount) / 2;
        rect.set(0,
                scrollY - start,
                recyclerSize,
                start + scrollY);
    }
}

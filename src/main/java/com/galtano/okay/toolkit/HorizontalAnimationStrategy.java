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
     * Angles in degrees keyed by x only. A cached value stays even if radius changes, until
     * reset.
     */
    private final HashMap<Integer, Integer> cache;

    public HorizontalAnimationStrategy() {
        cache = new HashMap<>();
    }

    @Override
    public int moveAlongAxis(int x, int y) {
        return x;
    }

    @Override
    public int offsetAlongAxis(int x, int y) {
        return x;
    }

    @Override
    public int computeCurvedHeight(int radius, int textWidth, int textHeight) {
        return textHeight;
    }

    @Override
    public int computeCurvedWidth(int radius, int textWidth, int textHeight) {
        return radius * 2;
    }

    @Override
    public int computeRadius(int visibleItemCount, int space, int textWidth, int textHeight) {
        // Example: visibleItemCount 2, textWidth 10, space 4 gives (30 + 4) / π ≈ 10.8, truncated to 10.
        return (int) (((visibleItemCount + 1) * textWidth + (visibleItemCount - 1) * space) / Math.PI);
    }

    @Override
    public int computeStraightWidth(int visibleItemCount, int space, int textWidth, int textHeight) {
        // Items of textWidth with visibleItemCount - 1 spaces: 3 items of 100 and space 10 give 320.
        return visibleItemCount * textWidth + (visibleItemCount - 1) * space;
    }

    @Override
    public int computeUnit(int space, int textWidth, int textHeight) {
        return space + textWidth;
    }

    @Override
    public int computeStraightHeight(int visibleItemCount, int space, int textWidth, int textHeight) {
        return textHeight;
    }

    @Override
    public int computeVisibleRange(int visibleItemCount, int space, int textWidth, int textHeight) {
        // Uses integer halving: visibleItemCount 5 gives 3 * (textWidth + space).
        return (visibleItemCount / 2 + 1) * (textWidth + space);
    }

    @Override
    public int computeAngle(int x, int y, int radius) {
        int angle;
        if (cache.containsKey(x)) {
            angle = cache.get(x);
        } else {
            // x 50 and radius 100 give asin(0.5) = 30 degrees. A ratio outside [-1, 1], or 0 /
            // 0, yields NaN, which casts to 0 and is cached as 0.
            angle = (int) Math.toDegrees(Math.asin(x * 1.0 / radius));
            cache.put(x, angle);
        }
        return angle;
    }

    @Override
    public int computeDragOffset(int unit, int index, int offsetX, int offsetY, int moveX, int moveY) {
        return unit * index + offsetX + moveX;
    }

    @Override
    public void reset() {
        cache.clear();
    }

    @Override
    public int getCurrentScroll(FlingScroller scroller) {
        return scroller.getCurrX();
    }

    @Override
    public void animateScroll(FlingScroller scroller, int start, int distance) {
        // Same call as the vertical strategy with the X and Y argument positions swapped.
        scroller.startScroll(start, 0, distance, 0, 300);
    }

    @Override
    public void fling(FlingScroller scroller, VelocityTracker velocityTracker, int start, int min,
                      int max, int overscroll) {
        // Speed is taken from the tracker's X velocity only.
        scroller.fling(start, 0, (int) velocityTracker.getXVelocity(), 0, min,
                max, 0, 0, overscroll, 0);
    }

    @Override
    public void applyRotation(Camera camera, int angle) {
        camera.rotateY(angle);
    }

    @Override
    public void applyPivot(Matrix matrix, int offset, int centerX, int centerY) {
        // The pre/post translate pair makes the transform pivot on (centerX + offset, centerY) instead
        // of the origin.
        matrix.preTranslate(-(centerX + offset), -centerY);
        matrix.postTranslate(centerX + offset, centerY);
    }

    @Override
    public void drawLabel(Canvas canvas, TextPaint paint, String label, int offset, int x, int y) {
        // The offset shifts text along X.
        canvas.drawText(label, x + offset, y, paint);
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
    public void layoutSelection(Rect rect, int space, int width, int height, int textWidth,
                           int textHeight, int centerX, int centerY, int left, int top, int right,
                           int bottom) {
        // The item is centred on centerX and height tall. textWidth 100 and space 2 give
        // 51, so it runs from centerX - 51 to centerX + 51.
        int halfSize = (textWidth + space) / 2;
        rect.set(centerX - halfSize,
                0,
                halfSize + centerX,
                height);
    }
}

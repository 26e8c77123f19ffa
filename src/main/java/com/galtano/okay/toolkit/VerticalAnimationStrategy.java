/*
 * Supplies vertical geometry to AnimationStrategy: every axis choice picks y, and items stack top
 * to bottom, one item wide. In the curved layout, items bend over a circle whose diameter sets the
 * height. The FlingScroller is driven only along Y. computeAngle memoises its results, so a caller
 * that changes the radius has to call reset before it gets new angles.
 */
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
     * Angles in degrees keyed by y only. A cached value stays even if radius changes,
     * until reset.
     */
    private final HashMap<Integer, Integer> cache;

    public VerticalAnimationStrategy() {
        cache = new HashMap<>();
    }

    @Override
    public int moveAlongAxis(int x, int y) {
        return y;
    }

    @Override
    public int offsetAlongAxis(int x, int y) {
        return y;
    }

    @Override
    public int computeCurvedHeight(int radius, int textWidth, int textHeight) {
        // The circle's diameter: radius 57 gives a height of 114, while the width stays one item
        // wide.
        return radius * 2;
    }

    @Override
    public int computeCurvedWidth(int radius, int textWidth, int textHeight) {
        return textWidth;
    }

    /**
     * Example: visibleItemCount 3, textHeight 40 and space 10 give (160 + 20) / π ≈ 57.3,
     * truncated to 57.
     */
    @Override
    public int computeRadius(int visibleItemCount, int space, int textWidth, int textHeight) {
        // Same as the horizontal form, but textHeight takes the place of textWidth.
        return (int) (((visibleItemCount + 1) * textHeight + (visibleItemCount - 1) * space) / Math.PI);
    }

    @Override
    public int computeStraightWidth(int visibleItemCount, int space, int textWidth, int textHeight) {
        // One item wide, whatever visibleItemCount is.
        return textWidth;
    }

    @Override
    public int computeUnit(int space, int textWidth, int textHeight) {
        // Distance from one item's start to the next: textHeight 40 and space 10 give 50.
        return textHeight + space;
    }

    @Override
    public int computeStraightHeight(int visibleItemCount, int space, int textWidth, int textHeight) {
        // Items of textHeight with visibleItemCount - 1 spaces: 4 items of 50 and space 5 give 215.
        return textHeight * visibleItemCount + (visibleItemCount - 1) * space;
    }

    @Override
    public int computeVisibleRange(int visibleItemCount, int space, int textWidth, int textHeight) {
        // Uses integer halving: visibleItemCount 5 gives 3 * (textHeight + space).
        return (visibleItemCount / 2 + 1) * (textHeight + space);
    }

    @Override
    public int computeAngle(int x, int y, int radius) {
        int angle;
        if (cache.containsKey(y)) {
            angle = cache.get(y);
        } else {
            // y 50 and radius 100 give asin(0.5) = 30 degrees; the cast truncates toward zero. A
            // ratio outside [-1, 1], or 0 / 0, gives NaN, which casts to 0 and is cached as 0.
            angle = (int) Math.toDegrees(Math.asin(y * 1.0 / radius));
            cache.put(y, angle);
        }
        return angle;
    }

    @Override
    public int computeDragOffset(int unit, int index, int offsetX, int offsetY, int moveX, int moveY) {
        // The x arguments are ignored: unit 50, index 2, offsetY 10 and moveY -5 give 105.
        return unit * index + offsetY + moveY;
    }

    @Override
    public void reset() {
        cache.clear();
    }

    @Override
    public int getCurrentScroll(FlingScroller scroller) {
        return scroller.getCurrY();
    }

    @Override
    public void animateScroll(FlingScroller scroller, int start, int distance) {
        // Scrolls along Y only, from start by distance, with duration 300.
        scroller.startScroll(0, start, 0, distance, 300);
    }

    @Override
    public void fling(FlingScroller scroller, VelocityTracker velocityTracker, int start, int min,
                      int max, int overscroll) {
        // Only the tracker's Y velocity is read, cast to int. The X start and velocity are 0, and
        // min, max and overscroll fill the slots that the horizontal strategy leaves at 0.
        scroller.fling(0, start, 0, (int) velocityTracker.getYVelocity(), 0, 0,
                min, max, 0, overscroll);
    }

    @Override
    public void applyRotation(Camera camera, int angle) {
        // The angle is negated here, while the horizontal strategy passes it unchanged to rotateY.
        camera.rotateX(-angle);
    }

    @Override
    public void applyPivot(Matrix matrix, int offset, int centerX, int centerY) {
        // The pivot point is (centerX, centerY + offset).
        matrix.preTranslate(-centerX, -(centerY + offset));
        // preTranslate runs before the existing transform and postTranslate after it, so the
        // transform turns about (centerX, centerY + offset).
        matrix.postTranslate(centerX, centerY + offset);
    }

    @Override
    public void drawLabel(Canvas canvas, TextPaint paint, String label, int offset, int x, int y) {
        // The offset shifts text along Y.
        canvas.drawText(label, x, y + offset, paint);
    }

    @Override
    public void splitRect(Rect dst1, Rect dst2, Rect source, int leftEnd, int topEnd, int rightStart,
                          int bottomStart) {
        // Left strip from x 0 to leftEnd and right strip rightStart wide, both spanning source's
        // full height; topEnd and bottomStart are unused. With source.right 300 and rightStart 40,
        // the right strip is 260 to 300.
        dst1.set(0, source.top, leftEnd, source.bottom);
        dst2.set(source.right - rightStart, source.top, source.right, source.bottom);
    }

    @Override
    public void insetRect(Rect rect, int left, int top, int right, int bottom) {
        // Only left and right are applied; the top and bottom edges stay as they are.
        rect.set(rect.left + left, rect.top, rect.right - right, rect.bottom);
    }

    @Override
    public void layoutSelection(Rect rect, int space, int width, int height, int textWidth,
                           int textHeight, int centerX, int centerY, int left, int top, int right,
                           int bottom) {
        // The item spans the full width, centred on centerY. textHeight 60 and space 1
        // give 30, so the rect runs from centerY - 30 to centerY + 30.
        int halfSize = (textHeight + space) / 2;
        rect.set(0,
                centerY - halfSize,
                width,
                halfSize + centerY);
    }
}

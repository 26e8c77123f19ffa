/*
 * Turns the base picker's touch callbacks into a fling followed by a snap. onTouchUp starts a
 * fling on the shared scroller and posts this Runnable. run follows the scroller frame by frame,
 * rounds the offset to a whole item within minScroll and maxScroll, and animates the remainder.
 * Only when no remainder is left does it report the idle state and the selected item. A new touch
 * stops the scroller and removes any pending run.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galtano.okay.toolkit.core.AbstractWheelPicker;

/**
 * A wheel along one axis (horizontal or vertical; the orientation helper holds the axis math).
 * scrollOffset, in the subclass's units (unit per item), tells how far the items have turned from
 * itemIndex; after a drag the wheel flings, settles on the nearest item and reports it.
 */
public abstract class WheelCrossPicker extends AbstractWheelPicker implements Runnable, OrientationSetter {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    protected AnimationStrategy orientationHelper;
    protected int unit;
    protected int minVisible;
    protected int maxVisible;
    protected int minScroll;
    protected int maxScroll;
    protected int scrollOffset;

    public WheelCrossPicker(Context context) {
        this(context, null);
    }

    public WheelCrossPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(direction);
    }

    @Override
    public void setOrientation(int orientation) {
        direction = orientation;
        // Any value other than HORIZONTAL picks the vertical strategy, including the default of 1
        // from the base attributes.
        orientationHelper = orientation == HORIZONTAL ? new HorizontalAnimationStrategy() : new VerticalAnimationStrategy();
        requestLayout();
    }

    @Override
    protected void computeWheelSizes() {
        maxTextWidth = 0;
        for (String text : data) {
            // An empty list leaves maxTextWidth at 0. The height comes from the font alone, so it
            // is the same for any text.
            maxTextWidth = Math.max(maxTextWidth, (int) paint.measureText(text));
        }
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        maxTextHeight = metrics.bottom - metrics.top;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // By this point, super.onSizeChanged has set centerX and centerY and reset the helper
        // through clearCache, so the selection is laid out from fresh values.
        orientationHelper.layoutSelection(selectionRect, space, w, h, maxTextWidth, maxTextHeight, centerX, centerY,
                getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        orientationHelper.insetRect(selectionRect, getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void clearCache() {
        orientationHelper.reset();
    }

    @Override
    protected void drawWheelBackground(Canvas canvas) {
    }

    @Override
    protected void drawWheelForeground(Canvas canvas) {
    }

    @Override
    protected void onTouchDown(MotionEvent event) {
        scroller.abortAnimation();
        handler.removeCallbacks(this);
        if (listener != null) {
            listener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    protected void onTouchMove(MotionEvent event) {
        if (listener != null) {
            listener.onWheelScrolling(moveX, moveY);
        }
        invalidate();
    }

    @Override
    protected void onTouchUp(MotionEvent event) {
        // The base class computes the tracker's velocity just before this call and recycles the
        // tracker right after, so the fling must read the velocity now.
        orientationHelper.fling(scroller, tracker, scrollOffset, minScroll, maxScroll, unit);
        if (listener != null) {
            listener.onWheelScrollStateChanged(SCROLL_STATE_SCROLLING);
        }
        handler.post(this);
    }

    /**
     * One frame of the fling; when it ends, a short scroll onto the nearest item, then the report.
     */
    @Override
    public void run() {
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
            offsetY = scroller.getCurrY();
            scrollOffset = orientationHelper.getCurrentScroll(scroller);
            invalidate();
            // This repeats about once per frame at 60 fps until the scroller finishes.
            handler.postDelayed(this, 16);
            return;
        }
        if (unit == 0 || data.isEmpty()) {
            return;
        }
        // Example: with unit 50 and scrollOffset 130, 2.6 rounds to 3, so the target is 150 and a
        // 20 px settle scroll follows.
        int target = Math.max(minScroll, Math.min(maxScroll, Math.round((float) scrollOffset / unit) * unit));
        if (target != scrollOffset) {
            orientationHelper.animateScroll(scroller, scrollOffset, target - scrollOffset);
            handler.post(this);
            return;
        }
        // Here scrollOffset is a whole multiple of unit; with itemIndex 5 and an offset of 150,
        // the reported index is 5 − 3 = 2.
        int index = itemIndex - scrollOffset / unit;
        if (listener != null) {
            listener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
            listener.onWheelSelected(index, data.get(index));
        }
    }
}

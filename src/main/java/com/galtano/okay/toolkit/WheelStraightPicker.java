/*
 * Lays the picker's items out flat along one axis, unit apart, with the orientation helper
 * supplying the axis-specific sizes and offsets. drawItems draws each item whose drag offset falls
 * inside the visible range, fading it toward the range's edges and drawing it again in the current
 * color inside the selection rectangle. On touch up the helper's offset along the axis becomes the
 * new scrollOffset.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Shows values in a flat, straight wheel style.
 */
public class WheelStraightPicker extends WheelCrossPicker {

    //**********************************************************************************************
    // Constructor
    //**********************************************************************************************

    public WheelStraightPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelStraightPicker(Context context) {
        super(context);
    }

    //**********************************************************************************************
    // Layout
    //**********************************************************************************************

    @Override
    public void computeWheelSizes() {
        super.computeWheelSizes();

        unscaledWidth = orientationHelper.computeStraightWidth(visibleItemCount, space, maxTextWidth, maxTextHeight);
        unscaledHeight = orientationHelper.computeStraightHeight(visibleItemCount, space, maxTextWidth, maxTextHeight);

        unit = orientationHelper.computeUnit(space, maxTextWidth, maxTextHeight);
        // Items are drawn only up to range either side of the center.
        int range = orientationHelper.computeVisibleRange(visibleItemCount, space, maxTextWidth, maxTextHeight);
        minVisible = -range;
        maxVisible = range;

        // Example: 5 items, itemIndex 2 and unit 40 allow scrolling from -80 to 80.
        minScroll = -unit * (data.size() - itemIndex - 1);
        maxScroll = unit * itemIndex;
    }

    @Override
    protected void drawItems(Canvas canvas) {

        for (int i = -itemIndex; i < data.size() - itemIndex; i++) {

            // Combines the item's slot with the current drag held in the base class fields; items
            // outside the visible range are skipped.
            int offset = orientationHelper.computeDragOffset(unit, i, offsetX, offsetY, moveX, moveY);
            if (offset > maxVisible || offset < minVisible) {
                continue;
            }
            canvas.save();
            canvas.clipRect(selectionRect, Region.Op.DIFFERENCE);
            paint.setColor(textColor);
            {
                // Alpha falls linearly with distance, so an offset of half the range gives about
                // half opacity.
                paint.setAlpha(255 - Math.abs(offset) * 255 / maxVisible);
            }
            orientationHelper.drawLabel(canvas, paint, data.get(i + itemIndex), offset, centerX, textBaseline);
            canvas.restore();
            canvas.save();
            // The label is drawn a second time, clipped to the selection rectangle, in
            // currentTextColor, whose own alpha replaces the fade.
            canvas.clipRect(selectionRect);
            paint.setColor(currentTextColor);
            orientationHelper.drawLabel(canvas, paint, data.get(i + itemIndex), offset, centerX, textBaseline);
            canvas.restore();
        }
    }

    //**********************************************************************************************
    // Scroll/Events
    //**********************************************************************************************

    @Override
    protected void onTouchMove(MotionEvent event) {
        super.onTouchMove(event);
    }

    @Override
    protected void onTouchUp(MotionEvent event) {
        // scrollOffset is replaced, not added to, by the helper's offset along the active axis.
        scrollOffset = orientationHelper.offsetAlongAxis(offsetX, offsetY);
        super.onTouchUp(event);
    }
}

/*
 * Lays the picker's items around a virtual cylinder: each item gets an angle, unit degrees from
 * the next, and is drawn through a camera rotation plus a push in depth, fading toward 90 degrees
 * either way. The orientation helper supplies the axis-specific math. During a drag, pixelOffset
 * holds the angle added so far, and touch up folds it into scrollOffset. Sine and cosine offsets
 * are cached per whole-degree angle and depend on radius; cached values keep the old radius until
 * clearCache runs.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.HashMap;

/**
 * Shows values in a physical wheel alike style.
 */
public class WheelCurvedPicker extends WheelCrossPicker {

    //**********************************************************************************************
    // Instance
    //**********************************************************************************************

    private final Camera camera = new Camera();

    private final Matrix preMatrix = new Matrix();
    private final Matrix postMatrix = new Matrix();

    /**
     * Radius of the wheel in pixels, from the helper; also the drag distance that counts as one
     * rotation step.
     */
    private int radius;
    private int pixelOffset;
    /**
     * residualOffset is the angle of the current drag; rotationCount counts drags that reached the
     * radius and were restarted.
     */
    private int residualOffset;
    private int rotationCount;

    private final HashMap<Integer, Integer> sinCache = new HashMap<>();
    private final HashMap<Integer, Integer> cosCache = new HashMap<>();

    //**********************************************************************************************
    // Constructor
    //**********************************************************************************************

    public WheelCurvedPicker(Context context) {
        super(context);
    }

    public WheelCurvedPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //**********************************************************************************************
    // Layout
    //**********************************************************************************************

    @Override
    protected void computeWheelSizes() {
        super.computeWheelSizes();

        radius = orientationHelper.computeRadius(visibleItemCount, space, maxTextWidth, maxTextHeight);

        // Degrees per item. Example: visibleItemCount 5 gives 180 / 6 = 30.
        unit = (int) (180 / (visibleItemCount + 1f));
        unscaledWidth = orientationHelper.computeCurvedWidth(radius, maxTextWidth, maxTextHeight);

        unscaledHeight = orientationHelper.computeCurvedHeight(radius, maxTextWidth, maxTextHeight);

        minVisible = -90;
        maxVisible = 90;

        // Example: 10 items, itemIndex 3 and unit 30 allow scrolling from -180 to 90 degrees.
        minScroll = -unit * (data.size() - itemIndex - 1);
        maxScroll = unit * itemIndex;
    }

    @Override
    protected void drawItems(Canvas canvas) {
        // i runs relative to the selected item, so i of 0 is data.get(itemIndex).
        for (int i = -itemIndex; i < data.size() - itemIndex; i++) {
            int angle = unit * i + (scrollOffset + pixelOffset);

            // Items past a quarter turn either way are skipped.
            if (angle > maxVisible || angle < minVisible) {
                continue;
            }

            int offsetY = computeSinOffset(angle);
            // When the sine offset is 0, angle becomes 1 before the depth, rotation and alpha
            // below are taken.
            if (offsetY == 0) {
                angle = 1;
            }
            int offsetZ = computeCosOffset(angle);

            camera.save();
            orientationHelper.applyRotation(camera, angle);
            camera.getMatrix(preMatrix);
            camera.restore();

            // preMatrix rotates the item around the pivot that the helper sets from offsetY and
            // the center.
            orientationHelper.applyPivot(preMatrix, offsetY, centerX, centerY);

            camera.save();
            // postMatrix pushes the item back by its cosine offset, so items far from the center
            // are drawn deeper.
            camera.translate(0, 0, offsetZ);
            camera.getMatrix(postMatrix);
            camera.restore();

            orientationHelper.applyPivot(postMatrix, offsetY, centerX, centerY);

            preMatrix.postConcat(postMatrix);

            canvas.save();
            canvas.concat(preMatrix);
            // Outside the selection rectangle the label uses textColor with a fading alpha: angle
            // 45 gives 255 - 45 * 255 / 90 = 128.
            canvas.clipRect(selectionRect, Region.Op.DIFFERENCE);
            paint.setColor(textColor);
            {
                paint.setAlpha(255 - Math.abs(angle) * 255 / maxVisible);
            }
            orientationHelper.drawLabel(canvas, paint, data.get(i + itemIndex), offsetY, centerX, textBaseline);
            canvas.restore();
            canvas.save();
            // Inside the selection rectangle the same label is drawn again in currentTextColor;
            // setColor replaces the fading alpha with that color's own.
            canvas.clipRect(selectionRect);
            paint.setColor(currentTextColor);
            orientationHelper.drawLabel(canvas, paint, data.get(i + itemIndex), offsetY, centerX, textBaseline);
            canvas.restore();
        }
    }

    private int computeSinOffset(int angle) {
        int offset;
        if (sinCache.containsKey(angle)) {
            offset = sinCache.get(angle);
        } else {
            // Example: radius 100 and angle 30 give offset 50.
            offset = (int) (Math.sin(Math.toRadians(angle)) * radius);
            sinCache.put(angle, offset);
        }
        return offset;
    }

    private int computeCosOffset(int angle) {
        int result;
        if (cosCache.containsKey(angle)) {
            result = cosCache.get(angle);
        } else {
            // Depth grows from 0 at angle 0 to radius at 90; radius 100 and angle 60 give 50.
            result = (int) (radius - Math.cos(Math.toRadians(angle)) * radius);
            cosCache.put(angle, result);
        }
        return result;
    }

    //**********************************************************************************************
    // Scroll/Events
    //**********************************************************************************************

    @Override
    protected void onTouchMove(MotionEvent event) {
        residualOffset = orientationHelper.computeAngle(moveX, moveY, radius);
        final int deltaOffset = orientationHelper.moveAlongAxis(moveX, moveY);
        // A drag that reaches the radius adds or removes one rotation and restarts the move
        // distance at 0, so later moves are measured from there.
        if (Math.abs(deltaOffset) >= radius) {
            if (deltaOffset >= 0) {
                rotationCount++;
            } else {
                rotationCount--;
            }
            moveX = 0;
            moveY = 0;
            residualOffset = 0;
        }
        // Each rotation counts as 80 degrees. Example: one rotation plus a residual of 12 gives
        // 92.
        pixelOffset = rotationCount * 80 + residualOffset;
        super.onTouchMove(event);
    }

    @Override
    protected void onTouchUp(MotionEvent event) {
        // The drag's angle becomes part of the lasting scroll, and all drag state is reset for the
        // next touch.
        scrollOffset += pixelOffset;
        pixelOffset = 0;

        residualOffset = 0;
        rotationCount = 0;
        super.onTouchUp(event);
    }

    @Override
    public void setItemIndex(int index) {
        super.setItemIndex(index);
        // Drops any previous scroll, then posts this view to its handler to run as a Runnable.
        scrollOffset = 0;
        handler.post(this);
    }

    //**********************************************************************************************
    // Utils
    //**********************************************************************************************

    @Override
    public void clearCache() {
        // Clears the cached sines and cosines, which hold values for the radius in use when they
        // were computed.
        sinCache.clear();
        cosCache.clear();
        orientationHelper.reset();
    }
}

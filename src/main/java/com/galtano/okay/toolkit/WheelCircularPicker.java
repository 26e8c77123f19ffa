/*
 * Extends AbstractWheelPicker with empty bodies for every sizing, drawing, touch and cache hook,
 * so it computes no sizes, draws nothing of its own and reacts to touch only as far as the base
 * class does.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galtano.okay.toolkit.core.AbstractWheelPicker;

/**
 * Circular variant of the wheel picker; all of its callbacks are empty.
 */
class WheelCircularPicker extends AbstractWheelPicker {

    //**********************************************************************************************
    // Instance
    //**********************************************************************************************

    public WheelCircularPicker(Context context) {
        super(context);
    }

    public WheelCircularPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //**********************************************************************************************
    // Layout
    //**********************************************************************************************

    @Override
    protected void computeWheelSizes() {

    }

    /**
     * Draws no background, items or foreground.
     */
    @Override
    protected void drawWheelBackground(Canvas canvas) {

    }

    @Override
    protected void drawItems(Canvas canvas) {

    }

    @Override
    protected void drawWheelForeground(Canvas canvas) {

    }

    //**********************************************************************************************
    // Events
    //**********************************************************************************************

    @Override
    protected void onTouchDown(MotionEvent event) {

    }

    /**
     * Touch moves change no offset here.
     */
    @Override
    protected void onTouchMove(MotionEvent event) {

    }

    @Override
    protected void onTouchUp(MotionEvent event) {

    }

    /**
     * Holds no cache, so there is nothing to clear.
     */
    @Override
    public void clearCache() {

    }
}

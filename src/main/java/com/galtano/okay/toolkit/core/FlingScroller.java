/*
 * Adds nothing to OverScroller; AbstractWheelPicker makes one per view for flings and settling
 * scrolls.
 */
package com.galtano.okay.toolkit.core;

import android.content.Context;
import android.widget.OverScroller;

/**
 * The scroller of the wheel pickers: the platform's OverScroller.
 */
public class FlingScroller extends OverScroller {
    public FlingScroller(Context context) {
        super(context);
    }
}

/*
 * ScrollView that calls one optional listener when a scroll moves down and the visible bottom
 * reaches the bottom of its first child.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells when a downward scroll reaches the end of its content.
 */
public class MyScrollView extends ScrollView {

    public interface OnBottomReachedListener {
        void onBottomReached();
    }

    private OnBottomReachedListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View content = getChildAt(0);
        // Fires on every downward step at or past the end, not once: with height 800 and content
        // bottom 2000 it fires whenever t is 1200 or more. Upward moves and an empty view never
        // fire.
        if (listener != null && content != null && t > oldt && t + getHeight() >= content.getBottom()) {
            listener.onBottomReached();
        }
    }
}

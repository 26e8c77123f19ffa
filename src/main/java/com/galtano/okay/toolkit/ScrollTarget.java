package com.galtano.okay.toolkit;

import android.view.View;

/**
 * A scrolling view, such as a ListView, whose scroll position can be inquired.
 */
public interface ScrollTarget {
    public View getView();

    /**
     * Each returns whether content remains past that edge.
     */
    public boolean canScrollUp();
    public boolean canScrollDown();

}

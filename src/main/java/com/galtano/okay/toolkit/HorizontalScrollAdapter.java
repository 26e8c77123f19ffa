/*
 * Exposes a HorizontalScrollView as a ScrollTarget, with the up check mapped to the left edge and
 * the down check to the right edge.
 */
package com.galtano.okay.toolkit;

import android.view.View;
import android.widget.HorizontalScrollView;

public class HorizontalScrollAdapter implements ScrollTarget {

    protected final HorizontalScrollView scrollView;

    public HorizontalScrollAdapter(HorizontalScrollView view) {
        scrollView = view;
    }

    @Override
    public View getView() {
        return scrollView;
    }

    @Override
    public boolean canScrollUp() {
        // Returns true only when the view cannot scroll any further left.
        return !scrollView.canScrollHorizontally(-1);
    }

    @Override
    public boolean canScrollDown() {
        return !scrollView.canScrollHorizontally(1);
    }
}

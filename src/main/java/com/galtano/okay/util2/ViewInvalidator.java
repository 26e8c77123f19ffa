/*
 * Both calls go through ViewCompat, which picks the call the running API level supports, so
 * callers need no version checks of their own.
 */
package com.galtano.okay.util2;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * View calls that differ between API levels.
 */
public class ViewInvalidator {
    /**
     * Redraws the view on the next animation frame.
     */
    public static void invalidate(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }
}

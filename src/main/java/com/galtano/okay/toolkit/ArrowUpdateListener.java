/*
 * Receives ValueAnimator update callbacks for the ArrowDrawable that it keeps in its arrow field.
 */
package com.galtano.okay.toolkit;

import android.animation.ValueAnimator;

final class ArrowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ArrowDrawable arrow;

    ArrowUpdateListener(ArrowDrawable arrow) {
        this.arrow = arrow;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }
}

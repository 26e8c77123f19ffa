/*
 * Drives the success tick by writing stroke lengths into its SuccessTickView on every frame and
 * asking it to redraw. Up to t = 0.54 nothing is written, so the view keeps whatever lengths it
 * had.
 */
package com.galtano.okay.toolkit;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Draws the success tick: the long stroke grows, shrinks back to the joint while the short stroke
 * rises, then both settle at their rest lengths.
 */
final class TickAnimation extends Animation {
    final SuccessTickView view;

    TickAnimation(SuccessTickView view) {
        this.view = view;
    }

    @Override
    protected void applyTransformation(float t, Transformation transformation) {
        super.applyTransformation(t, transformation);
        if (0.54 < t && t <= 0.7) {
            view.reversed = true;
            // Example: at t = 0.62 the long stroke is tickX × 0.08 / 0.16, which is half of tickX.
            view.longStroke = view.tickX * ((t - 0.54f) / 0.16f);
            if (0.65 < t) {
                view.shortStroke = view.topOffset * ((t - 0.65f) / 0.19f);
            }
        } else if (0.7 < t && t <= 0.84) {
            view.reversed = false;
            // The shrink stops at gap; without the max, the stroke would reach zero at t = 0.84.
            view.longStroke = Math.max(view.gap, view.tickX * (1 - ((t - 0.7f) / 0.14f)));
            // The short stroke keeps the ramp it began at t = 0.65 and reaches topOffset at t =
            // 0.84.
            view.shortStroke = view.topOffset * ((t - 0.65f) / 0.19f);
        } else if (0.84 < t && t <= 1) {
            view.reversed = false;
            view.longStroke = view.gap + (view.startLength - view.gap) * ((t - 0.84f) / 0.16f);
            view.shortStroke = view.bottomOffset + (view.topOffset - view.bottomOffset) * (1 - ((t - 0.84f) / 0.16f));
        }
        view.invalidate();
    }
}

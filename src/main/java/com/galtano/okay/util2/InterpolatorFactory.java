/*
 * Every call builds a new accelerate-decelerate interpolator, so animations never share one
 * instance.
 */
package com.galtano.okay.util2;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * The easing of the toolkit's icon and colour animations.
 */
public class InterpolatorFactory {
    public static Interpolator create() {
        return new AccelerateDecelerateInterpolator();
    }
}

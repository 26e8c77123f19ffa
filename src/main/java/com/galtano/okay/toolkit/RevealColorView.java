/*
 * Draws a color change as a growing or shrinking circle. A single child view with an oval drawable
 * is measured from the view's diagonal, moved so its center sits on a touch point, then scaled by
 * a ViewPropertyAnimator. revealColor paints the circle in the new color and grows it from
 * startDiameter to a scale large enough to cover the view. hideColor sets the view's own
 * background to the given color and shrinks the circle. Each start cancels the running animator,
 * and currentColor records the last revealed color, so a repeat reveal of the same color does
 * nothing.
 */
package com.galtano.okay.toolkit;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.galtano.okay.R;
import com.galtano.okay.util2.InterpolatorFactory;
import com.galtano.okay.util2.ViewInvalidator;

/**
 * RevealColorView - an auxiliary view that emulates a "color revealing" effect
 * <pre>
 * {@code
 * <com.galtano.okay.toolkit.RevealColorView
 *          android:layout_width="match_parent"
 *          android:layout_height="match_parent"
 *          android:padding="0dp" />
 * }
 * </pre>
 * Includes reveal color animation that can be initiated via the
 * {@link #reveal(int, int, int, android.animation.Animator.AnimatorListener)} method
 * or {@link #revealColor(int, int, int, int, long, android.animation.Animator.AnimatorListener)}
 * to provide more options.
 */
public class RevealColorView extends ViewGroup {

    //**********************************************************************************************
    // Static
    //**********************************************************************************************

    public static final int MODE_REVEAL = 0;
    public static final int MODE_HIDE = 2;
    /**
     * Ratio between the circle's measured size and the largest size it is scaled to: onMeasure
     * divides by it and the open scales multiply by it.
     */
    private static final float SCALE_FACTOR = 8f;

    //**********************************************************************************************
    // Instance
    //**********************************************************************************************

    View circleView;
    private ShapeDrawable circleDrawable;

    /**
     * Last revealed color; hideColor sets it to 0.
     */
    private int currentColor;

    /**
     * Animator of the running reveal or hide, kept so the next call can cancel it.
     */
    private ViewPropertyAnimator animator;

    //**********************************************************************************************
    // Constructor
    //**********************************************************************************************

    public RevealColorView(Context context) {
        this(context, null);
    }

    public RevealColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RevealColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor no circle view is created, and circleView and circleDrawable stay
        // null.
        if (!isInEditMode()) {
            circleView = new View(context);
            addView(circleView);

            circleDrawable = new ShapeDrawable(new OvalShape());
            ViewInvalidator.setBackground(circleView, circleDrawable);
            // Stays hidden until the first reveal or hide makes it visible.
            circleView.setVisibility(View.INVISIBLE);
        }
    }

    //**********************************************************************************************
    // Layout
    //**********************************************************************************************

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The circle always sits at the origin; positionCircle moves it with translation, not with
        // layout.
        circleView.layout(0, 0, circleView.getMeasuredWidth(), circleView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        // circle diameter is the view diagonal times 2, scaled down by SCALE_FACTOR
        int length = (int) ((float) Math.sqrt(w * w + h * h) * 2f / SCALE_FACTOR);
        // Example: an 800 by 600 view has a diagonal of 1000, so the circle is measured at 2000 /
        // 8 = 250 pixels square.
        int measure = MeasureSpec.makeMeasureSpec(length, MeasureSpec.EXACTLY);
        circleView.measure(measure, measure);
    }

    //**********************************************************************************************
    // Color
    //**********************************************************************************************

    public void reveal(int x, int y, int destColor, Animator.AnimatorListener listener) {
        revealColor(x, y, destColor, 0, getResources().getInteger(R.integer.rcv_animationDurationReveal), listener);
    }

    public void revealColor(int x, int y, int destColor, int startDiameter, long duration, Animator.AnimatorListener listener) {
        // A reveal to the color already shown returns at once. After a hide the color is 0, so
        // revealing color 0 then also returns.
        if (destColor == currentColor) {
            return;
        }
        currentColor = destColor;

        // Stops the running animation so it does not override the position and scale set below.
        if (animator != null) {
            animator.cancel();
        }

        circleDrawable.getPaint().setColor(destColor);
        circleView.setVisibility(View.VISIBLE);

        // A startDiameter of 0 gives scale 0, so the circle grows from a point.
        float closeScale = startDiameter * 2f / circleView.getHeight();
        // Example: a touch at the center gives ratio 0.5 and scale 4, a 1000 pixel circle in the
        // 800 by 600 view, exactly its diagonal. A touch at a corner gives ratio 1 and scale 8, a
        // radius of the full diagonal, enough to reach the far corner.
        float openScale = SCALE_FACTOR * computeRadiusRatio(x, y);

        // Moves and pre-scales the circle before the animator starts, so the animation runs from
        // the start scale.
        positionCircle(circleView, x, y, closeScale);

        animator = circleView
                .animate()
                .scaleX(openScale)
                .scaleY(openScale)
                .setDuration(duration)
                .setListener(new RevealListener(this, listener, destColor));

        configureAnimator(animator, MODE_REVEAL);

        animator.start();
    }

    public void hide(int x, int y, int destColor, Animator.AnimatorListener listener) {
        hideColor(x, y, destColor, 0, getResources().getInteger(R.integer.rcv_animationDurationHide), listener);
    }

    public void hideColor(int x, int y, int destColor, int endDiameter, long duration, Animator.AnimatorListener listener) {
        currentColor = 0;
        if (animator != null) {
            animator.cancel();
        }

        circleView.setVisibility(View.VISIBLE);
        // The background takes the given color first, so it shows around the circle while the
        // circle, still in its last drawable color, shrinks.
        setBackgroundColor(destColor);

        float openScale = SCALE_FACTOR * computeRadiusRatio(x, y);
        // An endDiameter of 0 gives scale 0, so the circle shrinks to a point.
        float closeScale = SCALE_FACTOR * endDiameter / circleView.getWidth();

        positionCircle(circleView, x, y, openScale);

        animator = circleView
                .animate()
                .scaleX(closeScale)
                .scaleY(closeScale)
                .setDuration(duration)
                .setListener(new HideListener(this, listener));

        configureAnimator(animator, MODE_HIDE);
        animator.start();
    }

    //**********************************************************************************************
    // Inner
    //**********************************************************************************************

    public ViewPropertyAnimator configureAnimator(ViewPropertyAnimator animator, int mode) {
        // withLayer exists from API 16 and draws the view into a hardware layer while the
        // animation runs; on older versions the animation runs without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            animator.withLayer();
        }
        animator.setInterpolator(InterpolatorFactory.create());
        return animator;
    }

    /**
     * Because layout puts the circle at the origin, a translation of x minus half the width
     * centers it on x. Example: a 250 pixel circle and x 400 give translation 275. The pivot at
     * the center makes the scale grow around that point.
     */
    private void positionCircle(View v, int x, int y, float scale) {
        int halfW = v.getWidth() / 2;
        int halfH = v.getHeight() / 2;
        v.setTranslationX(x - halfW);
        v.setTranslationY(y - halfH);
        v.setPivotX(halfW);
        v.setPivotY(halfH);
        v.setScaleX(scale);
        v.setScaleY(scale);
    }

    /**
     * Divides the distance from the touch point to the view center by the half diagonal and maps
     * it onto 0.5 to 1: the center gives 0.5 and a corner gives 1. Points outside the view give
     * more than 1.
     */
    private float computeRadiusRatio(int centerX, int centerY) {
        float viewCX = getWidth() / 2f;
        float viewCY = getHeight() / 2f;

        float maxRadius = (float) Math.sqrt(viewCX * viewCX + viewCY * viewCY);

        float deltaCX = viewCX - centerX;
        float deltaCY = viewCY - centerY;

        float radius = (float) Math.sqrt(deltaCX * deltaCX + deltaCY * deltaCY);

        float ratio = radius / maxRadius;
        ratio *= 0.5f;
        ratio += 0.5;
        return ratio;
    }
}

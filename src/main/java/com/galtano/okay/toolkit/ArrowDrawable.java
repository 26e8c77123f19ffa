/*
 * Draws three strokes that a progress value from 0 to 1 morphs from three stacked horizontal bars
 * into an arrow with 45° head strokes, while the canvas turns through 180°. The stroke and all
 * lengths are read from dimension resources once, in the constructor. Each draw call rebuilds the
 * shared Path from the current progress, layout direction and reversed flag. The progress, color,
 * alpha and reversed setters redraw only when their value changes. animateProgress animates the
 * "progress" property through setProgress.
 */
package com.galtano.okay.toolkit;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.galtano.okay.R;

/**
 * ArrowDrawable provides an arrow drawable which either points right or left,
 * In RTL mode, it will be flipped.
 * It will also handle path morphological drawing for you as long as you changed
 * the progress.
 */
public class ArrowDrawable extends Drawable {
    public static final float PROGRESS_START = 0;
    public static final float PROGRESS_END = 1;

    private static final float ARROW_ANGLE = (float) Math.toRadians(45);

    private final Paint paint = new Paint();
    private final Path path = new Path();

    private final float arrowHeadLength;
    private final float arrowShaftLength;
    private final float barLength;
    private final float arrowOffset;
    private final float gapBetweenBars;
    private final int drawableSize;

    /**
     * Starts at 0, so a new drawable shows the three bars until progress is set.
     */
    private float progress;

    private boolean reversed = false;
    private boolean rotationEnabled;

    public ArrowDrawable(Context context) {
        Resources resources = context.getResources();

        float strokeWidth = resources.getDimension(R.dimen.arrow_thickness);

        // Horizontal projection of half the stroke at 45°: stroke 4 gives 2 × 0.707 ≈ 1.41. At
        // full progress, draw trims this much from each end of the shaft and starts the head
        // strokes this far across the centre line.
        arrowOffset = (float) (strokeWidth / 2 * Math.cos(ARROW_ANGLE));

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, R.color.search_arrow_color));
        paint.setStrokeWidth(strokeWidth);

        rotationEnabled = true;

        gapBetweenBars = Math.round(resources.getDimension(R.dimen.arrow_gapBetweenBars));

        drawableSize = resources.getDimensionPixelSize(R.dimen.arrow_drawableSize);

        barLength = Math.round(resources.getDimension(R.dimen.arrow_barLength));
        arrowHeadLength = Math.round(resources.getDimension(R.dimen.arrow_arrowHeadLength));
        arrowShaftLength = resources.getDimension(R.dimen.arrow_arrowShaftLength);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();

        boolean directionRtl = DrawableCompat.getLayoutDirection(this)
                == View.LAYOUT_DIRECTION_RTL;

        // Interpolated widths of arrow barLength and shaft
        float middleBarLength = interpolate(barLength, (float) Math.sqrt(
                arrowHeadLength * arrowHeadLength * 2), progress);
        float barAndHeadLength = interpolate(barLength, arrowShaftLength, progress);
        // Interpolated size of the gap between the two bars
        float verticalBarOffset = interpolate(0, arrowOffset, progress);
        // Rounded so that the shaft is trimmed by a whole number of pixels at each end.
        verticalBarOffset = Math.round(verticalBarOffset);

        float arrowAngle = interpolate(0, ARROW_ANGLE, progress);

        // LTR sweeps from -180 to 0 and RTL from 0 to 180, so in both cases the figure turns half
        // a circle as progress goes from 0 to 1.
        float canvasRotate = interpolate(directionRtl ? 0 : -180, directionRtl ? 180 : 0, progress);

        // At progress 1 the head strokes are head × √2 long at 45°, so each spans arrowHeadLength
        // in x and in y: head 10 gives about 14.14, then width 10 and height 10.
        float arrowWidth = Math.round(middleBarLength * Math.cos(arrowAngle));
        float arrowHeight = Math.round(middleBarLength * Math.sin(arrowAngle));

        // rewind empties the last frame's path but keeps its allocations, since draw rebuilds it
        // on every call.
        path.rewind();

        // At progress 0 the outer strokes sit gap + stroke above and below the shaft; at progress
        // 1 they start arrowOffset across the centre line.
        float topBottomBarOffset = interpolate(
                gapBetweenBars + paint.getStrokeWidth(), -arrowOffset, progress);
        // Half the shaft length to the left, which keeps the figure centred on x = 0: length 20
        // spans -10 to 10.
        float arrowEdge = -barAndHeadLength / 2;

        path.moveTo(arrowEdge + verticalBarOffset, 0);
        path.rLineTo(barAndHeadLength - verticalBarOffset * 2, 0);
        path.moveTo(arrowEdge, topBottomBarOffset);
        path.rLineTo(arrowWidth, arrowHeight);
        path.moveTo(arrowEdge, -topBottomBarOffset);
        path.rLineTo(arrowWidth, -arrowHeight);
        path.close();

        canvas.save();

        // Rotate the entire canvas for the whole thing to rotate
        float strokeWidth = paint.getStrokeWidth();
        // Centres the three strokes and two gaps vertically, with the top padding rounded down to
        // an even pixel count: height 48, stroke 2 and gap 6 give 30 / 4 = 7, then 14 + 3 + 6 =
        // 23.
        float y = (float) ((int) (bounds.height() - 3 * strokeWidth - gapBetweenBars * 2) / 4
                * 2 + strokeWidth * 1.5 + gapBetweenBars);

        canvas.translate(bounds.centerX(), y);

        // XOR: RTL or reversed, but not both, negates the rotation. With rotation off, RTL alone
        // turns the figure 180°.
        if (rotationEnabled) {
            canvas.rotate(canvasRotate * (directionRtl ^ reversed ? -1 : 1));
        } else if (directionRtl) {
            canvas.rotate(180);
        }
        canvas.drawPath(path, paint);

        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);

            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);

        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the strokes are painted, so the uncovered pixels stay transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawableSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawableSize;
    }

    public void setReversed(boolean reversed) {
        if (this.reversed != reversed) {
            this.reversed = reversed;

            invalidateSelf();
        }
    }


    /**
     * Not clamped; the 0 to 1 range is only annotated. The ObjectAnimator "progress" property in
     * animateProgress calls this setter.
     */
    public void setProgress(@FloatRange(from = PROGRESS_START, to = PROGRESS_END) float progress) {
        if (this.progress != progress) {
            this.progress = progress;

            invalidateSelf();
        }
    }

    public void setColor(@ColorInt int color) {
        if (color != paint.getColor()) {
            paint.setColor(color);

            invalidateSelf();
        }
    }

    private float interpolate(float start, float end, float progress) {
        // Linear: start 0, end 10 and progress 0.25 give 2.5. A progress outside 0 to 1
        // extrapolates past the ends.
        return (end - start) * progress + start;
    }

    private void setRotationEnabled(boolean enabled) {
        if (rotationEnabled != enabled) {
            rotationEnabled = enabled;
            invalidateSelf();
        }
    }

    public void animateProgress(float start) {
        ObjectAnimator animator;
        // Exactly 0 animates forward to 1; any other start animates back to 0, so 0.4 runs from
        // 0.4 to 0.
        if (start == PROGRESS_START) {
            animator = ObjectAnimator.ofFloat(this, "progress", start, PROGRESS_END);
        } else {
            animator = ObjectAnimator.ofFloat(this, "progress", start, PROGRESS_START);
        }
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(animator.getDuration());
        animator.start();
    }

    private void startSpinAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ArrowUpdateListener(this));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }
}

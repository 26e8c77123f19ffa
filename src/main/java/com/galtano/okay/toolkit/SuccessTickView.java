/*
 * Draws a tick mark as two rounded rectangles on a canvas turned 45 degrees about the view's
 * center: a long stroke lying along the turned x axis and a short one standing upward at its end.
 * longStroke and shortStroke set the two lengths, so changing them and invalidating resizes the
 * tick. animateTick zeroes both and starts a TickAnimation on the view.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.galtano.okay.R;

public class SuccessTickView extends View {

    private Paint paint;
    /**
     * Declared before the dp fields, so it already holds -1 when their initializers call dpToPx
     * during construction.
     */
    private float cachedDensity = -1;
    private final float cornerRadius = dpToPx(1.2f);
    private final float strokeWidth = dpToPx(3);

    float tickX;
    float longStroke;
    float shortStroke;
    boolean reversed;

    final float startLength = dpToPx(15);
    final float topOffset = dpToPx(25);
    final float gap = dpToPx(3.3f);
    final float bottomOffset = topOffset + dpToPx(6.7f);

    public SuccessTickView(Context context) {
        super(context);
        init();
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.success_stroke_color));
        longStroke = startLength;
        shortStroke = topOffset;
        reversed = false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int w = getWidth();
        int h = getHeight();

        // Every rectangle below is placed in this turned space, which makes the two strokes lean
        // into a tick shape.
        canvas.rotate(45f, w / 2, h / 2);

        int w2 = (int) (w / 1.2);
        int h2 = (int) (h / 1.4);

        // Example: density 2 and width 120 give w2 100, startLength 30.5, strokeWidth 6.5 and
        // tickX 70.75.
        tickX = ((w2 + startLength) / 2) + strokeWidth - 1;

        RectF longStrokeRect = new RectF();
        // reversed anchors the long stroke at the left edge so it grows rightward; otherwise its
        // right end stays fixed at the tick corner and it grows leftward.
        if (reversed) {
            longStrokeRect.left = 0;
            longStrokeRect.right = longStrokeRect.left + longStroke;
            longStrokeRect.top = (h2 + topOffset) / 2;
            longStrokeRect.bottom = longStrokeRect.top + strokeWidth;
        } else {
            longStrokeRect.right = ((w2 + startLength) / 2) + strokeWidth - 1;
            longStrokeRect.left = longStrokeRect.right - longStroke;
            longStrokeRect.top = (h2 + topOffset) / 2;
            longStrokeRect.bottom = longStrokeRect.top + strokeWidth;
        }
        canvas.drawRoundRect(longStrokeRect, cornerRadius, cornerRadius, paint);

        RectF shortStrokeRect = new RectF();
        // The short stroke's bottom stays level with the long stroke's row, and its top rises by
        // shortStroke.
        shortStrokeRect.bottom = ((h2 + topOffset) / 2) + strokeWidth - 1;
        shortStrokeRect.left = ((w2 + startLength) / 2);
        shortStrokeRect.right = shortStrokeRect.left + strokeWidth;
        shortStrokeRect.top = shortStrokeRect.bottom - shortStroke;
        canvas.drawRoundRect(shortStrokeRect, cornerRadius, cornerRadius, paint);
    }

    public float dpToPx(float dp) {
        if (cachedDensity == -1) {
            cachedDensity = getResources().getDisplayMetrics().density;
        }
        // Adds 0.5 as if for rounding but returns the float, so density 2 turns 3 dp into 6.5.
        return cachedDensity * dp + 0.5f;
    }

    public void animateTick() {
        // With both lengths at zero the view draws no tick until they change, after the 100 ms
        // start offset set below.
        longStroke = 0;
        shortStroke = 0;

        invalidate();

        Animation tickAnimation = new TickAnimation(this);
        tickAnimation.setDuration(750);
        tickAnimation.setStartOffset(100);

        startAnimation(tickAnimation);
    }
}

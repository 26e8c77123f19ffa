/*
 * Base view for text wheel pickers. Attributes set the direction, item count, start index,
 * spacing, text size and colours. onMeasure asks the subclass for its sizes and adds padding, and
 * onSizeChanged finds the centre and text baseline. onDraw clips the items to the padded area,
 * between the subclass's background and foreground. onTouchEvent keeps a VelocityTracker for one
 * gesture and updates the move and offset counters before each touch callback, so subclasses read
 * them already current.
 */
package com.galtano.okay.toolkit.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.galtano.okay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of one text out of a list. It measures itself from the sizes its subclass computes,
 * tracks drags (moveX/moveY since the finger went down, offsetX/offsetY of the drags before) and
 * hands the touch and drawing steps to the subclass.
 */
public abstract class AbstractWheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    public interface OnWheelChangeListener {
        void onWheelScrolling(float deltaX, float deltaY);

        void onWheelSelected(int index, String data);

        void onWheelScrollStateChanged(int state);
    }

    /**
     * Created along with the view, so it posts to the looper of the thread that built the view.
     */
    protected final Handler handler = new Handler();
    protected final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    protected final Rect selectionRect = new Rect();
    protected FlingScroller scroller;
    protected VelocityTracker tracker;
    protected OnWheelChangeListener listener;

    protected List<String> data = new ArrayList<>();
    protected int direction;
    protected int itemIndex;
    /** How many items show at once. */
    protected int visibleItemCount;
    /** The space between two items. */
    protected int space;
    protected int textColor;
    protected int currentTextColor;
    protected int maxTextWidth;
    protected int maxTextHeight;
    protected int unscaledWidth;
    protected int unscaledHeight;
    protected int centerX;
    protected int centerY;
    protected int textBaseline;
    protected int moveX;
    protected int moveY;
    protected int offsetX;
    protected int offsetY;
    /**
     * Position of the previous event of any kind, so the first move is measured from the down
     * point.
     */
    private int lastX;
    private int lastY;

    public AbstractWheelPicker(Context context) {
        this(context, null);
    }

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbstractWheelPicker);
        float density = getResources().getDisplayMetrics().density;
        // Defaults are direction 1, five visible items, index 0, 12 dp spacing and 16 dp text. The
        // text size uses density rather than scaledDensity, so the font scale setting does not
        // change it.
        direction = a.getInt(R.styleable.AbstractWheelPicker_wheel_direction, 1);
        visibleItemCount = a.getInt(R.styleable.AbstractWheelPicker_wheel_item_count, 5);
        itemIndex = a.getInt(R.styleable.AbstractWheelPicker_wheel_item_index, 0);
        space = a.getDimensionPixelSize(R.styleable.AbstractWheelPicker_wheel_item_space, (int) (12 * density));
        paint.setTextSize(a.getDimension(R.styleable.AbstractWheelPicker_wheel_text_size, 16 * density));
        paint.setTextAlign(Paint.Align.CENTER);
        textColor = a.getColor(R.styleable.AbstractWheelPicker_wheel_text_color, 0xFF888888);
        currentTextColor = a.getColor(R.styleable.AbstractWheelPicker_wheel_text_color_current, 0xFF333333);
        // Recycled once every attribute has been read, as TypedArray requires.
        a.recycle();
        scroller = new FlingScroller(context);
    }

    public void setData(List<String> data) {
        // The caller's list is kept as it is; sizes are recomputed at once and layout is redone,
        // because the text widths may change.
        this.data = data;
        computeWheelSizes();
        requestLayout();
        invalidate();
    }

    public void setItemIndex(int index) {
        // Only redraws; sizes are recomputed, but no new layout is requested.
        itemIndex = index;
        computeWheelSizes();
        invalidate();
    }

    public void setCurrentTextColor(int color) {
        currentTextColor = color;
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        computeWheelSizes();
        int width = unscaledWidth + getPaddingLeft() + getPaddingRight();
        int height = unscaledHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize lets the parent's limit win: 200 px of content with 8 px padding on each
        // side asks for 216, and an AT_MOST 180 spec yields 180.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a width of 300 with left padding 20 and right padding 40 gives 20 + 240 / 2 =
        // 140.
        centerX = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2;
        centerY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2;
        // ascent is negative, so with ascent -15 and descent 5 the baseline sits 5 px below
        // centerY, which centres the glyphs vertically.
        textBaseline = (int) (centerY - (paint.ascent() + paint.descent()) / 2);
        clearCache();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWheelBackground(canvas);
        canvas.save();
        // Only the items are clipped; the background and foreground may draw over the padding.
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        drawItems(canvas);
        canvas.restore();
        drawWheelForeground(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tracker == null) {
            // One tracker per gesture: it is obtained on the first event and recycled on up or
            // cancel.
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps scrolling parents from taking the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveX = 0;
                moveY = 0;
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveX += x - lastX;
                moveY += y - lastY;
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give the velocity in pixels per second, which the subclass reads
                // in onTouchUp.
                tracker.computeCurrentVelocity(1000);
                offsetX += moveX;
                offsetY += moveY;
                moveX = 0;
                // Zeroed before onTouchUp, so the subclass sees the finished drag only in offsetX
                // and offsetY.
                moveY = 0;
                onTouchUp(event);
                tracker.recycle();
                tracker = null;
                break;
        }
        lastX = x;
        lastY = y;
        // Every event is consumed, so the view receives the whole gesture.
        return true;
    }

    protected abstract void computeWheelSizes();

    protected abstract void drawWheelBackground(Canvas canvas);

    protected abstract void drawItems(Canvas canvas);

    protected abstract void drawWheelForeground(Canvas canvas);

    protected abstract void onTouchDown(MotionEvent event);

    protected abstract void onTouchMove(MotionEvent event);

    protected abstract void onTouchUp(MotionEvent event);

    /**
     * Drops values computed for the old size.
     */
    public abstract void clearCache();
}

/*
 * Draws a line-art icon from an Action's point array and morphs between two actions. When the
 * action's class changes, the old one becomes previousAction, and each frame blends the two point
 * arrays by animationProgress into transitionAction while the canvas turns by up to half a turn.
 * An ObjectAnimator drives animationProgress from 0 to 1 through setAnimationProgress. A
 * transition requested before the view has a size waits for onSizeChanged, where padding and size
 * are known and updateBounds maps the points into view space. The current action and the paint
 * color are carried across instance-state saves.
 */
package com.galtano.okay.toolkit;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.galtano.okay.R;
import com.galtano.okay.toolkit.action.Action;
import com.galtano.okay.toolkit.action.BackAction;
import com.galtano.okay.toolkit.action.CloseAction;
import com.galtano.okay.toolkit.action.DrawerAction;
import com.galtano.okay.toolkit.action.LineSegment;
import com.galtano.okay.toolkit.action.PlusAction;
import com.galtano.okay.util2.InterpolatorFactory;
import com.galtano.okay.util2.ViewInvalidator;

public class ActionView extends View {
    public static final int typeDrawer = 0;
    public static final int typeBack = 1;
    private static final int typeClose = 2;
    private long animationDuration = getResources().getInteger(R.integer.av_animationDuration);
    private boolean hasSize = false;
    private boolean pendingAnimation = false;
    private float animationProgress;
    private float drawSize;
    private float centerX;
    private float centerY;
    /**
     * Scratch action for blended frames; it has 12 floats, and the blend loop in onDraw reads
     * indexes 0 to 11 of both the current and previous point arrays.
     */
    private Action transitionAction = new Action(new float[12], null);
    private Action currentAction;
    private Action previousAction;
    private Paint paint;
    private Path path;
    private int color;
    private int padding;
    /**
     * 0 turns the canvas clockwise during a transition; any other value turns it the other way.
     */
    private int rotationDirection = 0;
    private int size;

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float defaultStrokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xDDFFFFFF);
        paint.setStrokeWidth(defaultStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.ActionView);
            int color = typedArray.getColor(R.styleable.ActionView_av_color, 0xDDFFFFFF);
            // An unknown type gives null from createAction, which applyAction ignores.
            int type = typedArray.getInt(R.styleable.ActionView_av_action, typeDrawer);

            typedArray.recycle();
            paint.setColor(color);
            // With no current action yet, applyAction takes this first action at progress 1
            // without animating.
            setAction(createAction(type));
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division truncates: a width of 49 gives a center of 24.
        centerX = w / 2;
        centerY = h / 2;

        // Only the left padding is read, and it is applied on every side. Example: w 48, h 56,
        // padding 4 gives size 48 and drawSize 40.
        padding = getPaddingLeft();
        size = Math.min(w, h);
        drawSize = Math.min(w, h) - (padding * 2);
        hasSize = true;

        updateBounds();

        // Set by applyAction when a transition was asked for before the first layout.
        if (pendingAnimation) {
            pendingAnimation = false;
            animateTransition();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (currentAction != null) {
            if (previousAction == null) {
                buildPath(currentAction);
            } else {
                // Linear blend per coordinate: progress 0.25, current 10, previous 30 gives 2.5 +
                // 22.5 = 15.
                final float iProgress = 1 - animationProgress;
                final float[] currentPs = currentAction.getPoints();
                final float[] previousPs = previousAction.getPoints();
                final float[] transitionPs = transitionAction.getPoints();

                for (int i = 0; i < transitionPs.length; i++) {
                    transitionPs[i] = (currentPs[i] * animationProgress) + (previousPs[i] * iProgress);
                }

                buildPath(transitionAction);
            }

            // The turn also applies at rest: at progress 1 the path is drawn a half turn about the
            // center, including the first action with no previous one.
            canvas.rotate((rotationDirection == 0 ? 180f : -180f) * animationProgress, centerX, centerY);
            canvas.drawPath(path, paint);
        }
    }

    public float getAnimationProgress() {
        return animationProgress;
    }

    /**
     * ObjectAnimator finds this setter by the property name "animationProgress" in
     * animateTransition, so renaming it stops the animation.
     */
    public void setAnimationProgress(float animationProgress) {
        this.animationProgress = animationProgress;
        ViewInvalidator.invalidate(this);
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);

        ViewInvalidator.invalidate(this);
    }

    public Action getAction() {
        return currentAction;
    }

    public void setAction(Action action) {
        applyAction(action, true, 0);
    }

    public void setAction(Action action, int direction) {
        applyAction(action, true, direction);
    }

    public void setAction(Action action, boolean animate) {
        applyAction(action, animate, 0);
    }

    /**
     * The first action is shown at once, with direction 0. A DelayedSetAction built with the
     * second action and its direction is then posted on this view after delay milliseconds.
     */
    public void setAction(Action currentAction, Action delayedAction, int direction, long delay) {
        applyAction(currentAction, false, 0);

        postDelayed(new DelayedSetAction(this, delayedAction, direction), delay);

    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ActionView.SavedState ss = new ActionView.SavedState(superState);
        ss.action = currentAction;
        // The color is read back from the paint, which holds the color set through XML or
        // setColor.
        ss.color = paint.getColor();

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        ActionView.SavedState ss = (ActionView.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        setColor(ss.color);
        // Sets the action directly rather than through applyAction, so no transition runs;
        // progress 1 shows the finished shape.
        currentAction = ss.action;
        animationProgress = 1f;
    }

    /**
     * Null is ignored. An action of the same class as the current one is also ignored, although
     * the direction is still stored. A new class keeps the old action as previousAction for
     * blending.
     */
    final void applyAction(Action action, boolean animate, int direction) {
        if (action != null) {
            rotationDirection = direction;

            if (currentAction == null) {
                currentAction = action;
                currentAction.prepare();

                animationProgress = 1f;
                ViewInvalidator.invalidate(this);
            } else if (!currentAction.getClass().equals(action.getClass())) {
                previousAction = currentAction;
                currentAction = action;

                if (animate) {
                    animationProgress = 0f;
                    // Without a size the points cannot be mapped yet, so the animation starts from
                    // onSizeChanged.
                    if (hasSize) {
                        animateTransition();
                    } else {
                        pendingAnimation = true;
                    }
                } else {
                    animationProgress = 1f;
                    ViewInvalidator.invalidate(this);
                }
            }
        }
    }

    private void buildPath(Action action) {
        path.reset();
        final float[] pointArray = action.getPoints();
        // Near the end of a transition, or at rest, actions with line segments are drawn as joined
        // polylines; otherwise every four floats form a separate line.
        final boolean visualiseSegments = animationProgress > .95f && !action.getLineSegments().isEmpty();

        if (visualiseSegments) {
            for (LineSegment segment : action.getLineSegments()) {
                path.moveTo(pointArray[segment.getStartIndex() + 0], pointArray[segment.getStartIndex() + 1]);
                path.lineTo(pointArray[segment.getStartIndex() + 2], pointArray[segment.getStartIndex() + 3]);

                // Each further index adds its two endpoints with lineTo, so they connect to the
                // previous point instead of starting a new subpath.
                for (int j = 1; j < segment.indexes.length; j++) {
                    path.lineTo(pointArray[segment.indexes[j] + 0], pointArray[segment.indexes[j] + 1]);
                    path.lineTo(pointArray[segment.indexes[j] + 2], pointArray[segment.indexes[j] + 3]);
                }
            }
        } else {
            // Reads four floats per step, so the array length is expected to be a multiple of
            // four.
            for (int i = 0; i < pointArray.length; i += 4) {
                path.moveTo(pointArray[i + 0], pointArray[i + 1]);
                path.lineTo(pointArray[i + 2], pointArray[i + 3]);
            }
        }
    }

    private void updateBounds() {
        // Each action is transformed once, guarded by isTransformed.
        if (currentAction != null && !currentAction.isTransformed()) {
            currentAction.transform(padding, padding, drawSize, size);
        }
        if (previousAction != null && !previousAction.isTransformed()) {
            previousAction.transform(padding, padding, drawSize, size);
        }
    }

    /**
     * Preparing both actions and then mapping them must happen before the animator runs, because
     * the first frame blends their points.
     */
    private void animateTransition() {
        previousAction.prepare();
        currentAction.prepare();

        updateBounds();

        // Lends the target's segments to the blended action, so the last frames join lines the way
        // the target does.
        transitionAction.setLineSegments(currentAction.getLineSegments());


        final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "animationProgress", new float[]{0f, 1f});
        animator.setInterpolator(InterpolatorFactory.create());
        animator.setDuration(animationDuration).start();
    }

    /**
     * Values 0 to 3 map to drawer, back, close and plus; any other value returns null.
     */
    private Action createAction(int type) {
        Action action = null;

        switch (type) {
            case typeDrawer: {
                action = new DrawerAction();
                break;
            }
            case typeBack: {
                action = new BackAction();
                break;
            }
            case typeClose: {
                action = new CloseAction();
                break;
            }
            case 3: {
                action = new PlusAction();
                break;
            }
        }

        return action;
    }

    static class SavedState extends BaseSavedState {
        public static final Creator<ActionView.SavedState> CREATOR = new SavedStateCreator();

        int color;
        Action action;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields are read in the same order writeToParcel writes them: action, then color.
         */
        public SavedState(Parcel in) {
            super(in);
            action = in.readParcelable(getClass().getClassLoader());
            color = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(action, 0);
            dest.writeInt(color);
        }
    }
}

/*
 * Handles touches for an over-scroll effect. Each move passes first through the subclass's
 * TouchState, which reports the drag distance and direction. A drag starts only when the target's
 * canScrollUp (forward) or canScrollDown (backward) returns true, and the view's offset then
 * follows the finger. Once the offset crosses back past zero, control returns to the target. On
 * release, StartState reads where the view is, and an ObjectAnimator brings it back to zero.
 */
package com.galtano.okay.toolkit;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Over-scroll with a bounce: a drag past an edge of the scroll target moves the view itself (by
 * dragRatioFwd less when pulling further out, by dragRatioBck when pushing back), and on release
 * the view eases back, decelerating by decelerateFactor. Subclasses pick the axis.
 */
public abstract class SwipeBehavior implements View.OnTouchListener {

    protected final ScrollTarget scrollTarget;
    private final float decelerateFactor;
    private final float dragRatioFwd;
    private final float dragRatioBck;
    private final TouchState touchState;
    private final StartState startState;
    private boolean dragging;
    private boolean dragForward;

    public SwipeBehavior(ScrollTarget target, float decelerateFactor, float dragRatioFwd, float dragRatioBck) {
        this.scrollTarget = target;
        this.decelerateFactor = decelerateFactor;
        this.dragRatioFwd = dragRatioFwd;
        this.dragRatioBck = dragRatioBck;
        // Both factories run inside this constructor, before any subclass constructor body, so
        // they must not rely on subclass fields.
        touchState = createTouchState();
        startState = createStartState();
    }

    protected abstract TouchState createTouchState();

    protected abstract StartState createStartState();

    protected abstract void applyOffset(View view, float offset);

    protected abstract void applyOffset(View view, float offset, MotionEvent ev);

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!touchState.handleTouch(view, ev)) {
                    // While a drag is in progress, a move the TouchState does not handle is still
                    // consumed; otherwise the move passes on.
                    return dragging;
                }
                if (!dragging) {
                    // canScrollUp / canScrollDown tell that the target sits at its start / end.
                    if (!(touchState.forward ? scrollTarget.canScrollUp() : scrollTarget.canScrollDown())) {
                        return false;
                    }
                    dragging = true;
                    dragForward = touchState.forward;
                }
                // The ratio depends on whether the finger still moves the way the drag began: with
                // dragRatioFwd 3, a deltaX of 90 gives an offset of startTranslation + 30.
                float ratio = touchState.forward == dragForward ? dragRatioFwd : dragRatioBck;
                float offset = touchState.startTranslation + touchState.deltaX / ratio;
                // A forward drag ends when the offset reaches zero or goes below it, and a
                // backward drag when it reaches zero or goes above it.
                if (dragForward ? offset <= 0 : offset >= 0) {
                    // Pushed back past the edge: the target scrolls again.
                    applyOffset(view, 0, ev);
                    dragging = false;
                    return false;
                }
                applyOffset(view, offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                startState.captureState(view);
                ObjectAnimator back = ObjectAnimator.ofFloat(view, startState.property, startState.startTranslation, 0f);
                back.setInterpolator(new DecelerateInterpolator(-decelerateFactor));
                // Longer returns take longer, capped at 800 ms. A 150 px offset on a 300 px size
                // gives 200 + 150 × 600 / 300 = 500 ms. max(1, size) keeps a zero size from
                // dividing by zero.
                back.setDuration((long) Math.min(800, 200 + Math.abs(startState.startTranslation) * 600 / Math.max(1, startState.size)));
                back.start();
                return true;
            default:
                return false;
        }
    }

    /**
     * handleTouch fills these on each move, and onTouch reads them right after.
     */
    protected abstract static class TouchState {
        protected float startTranslation;
        protected float deltaX;
        protected boolean forward;

        public abstract boolean handleTouch(View view, MotionEvent ev);
    }

    protected abstract static class StartState {
        protected Property<View, Float> property;
        protected float startTranslation;
        protected float size;

        protected abstract void captureState(View view);
    }
}

/*
 * Gives a ScrollTarget's view an overscroll effect by translating it along X instead of scrolling
 * it. The constructor makes the behaviour the view's touch listener. The state factories and
 * applyOffset overrides supply the X-specific parts that SwipeBehavior uses. The touch state
 * accepts mostly horizontal moves and records the start translation, the delta and the direction.
 */
package com.galtano.okay.toolkit;

import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal over-scroll behavior that translates the view along the X axis.
 */
public class HorizontalOverscrollBehavior extends SwipeBehavior {

    public HorizontalOverscrollBehavior(ScrollTarget target) {
        // Defaults are dragRatioFwd 3.0, dragRatioBck 1 and decelerateFactor -2.0. The super
        // constructor takes these in a different order: decelerateFactor, dragRatioFwd, dragRatioBck.
        this(target, 3.0f, 1, -2.0f);
    }

    public HorizontalOverscrollBehavior(ScrollTarget target, float dragRatioFwd, float dragRatioBck,
                                        float decelerateFactor) {
        super(target, decelerateFactor, dragRatioFwd, dragRatioBck);
        // Replaces any touch listener already set on the view.
        scrollTarget.getView().setOnTouchListener(this);
        // Turns off the platform's own overscroll effect, leaving the translation as the only one.
        scrollTarget.getView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected SwipeBehavior.TouchState createTouchState() {
        return new TranslationTouchState();
    }

    @Override
    protected SwipeBehavior.StartState createStartState() {
        return new TranslationStartState();
    }

    @Override
    protected void applyOffset(View view, float offset) {
        view.setTranslationX(offset);
    }

    @Override
    protected void applyOffset(View view, float offset, MotionEvent ev) {
        view.setTranslationX(offset);
        // Shifts the event so that pointer 0 reports x equal to offset: x 120 with offset 30
        // shifts it by -90.
        ev.offsetLocation(offset - ev.getX(0), 0);
    }

    protected static class TranslationTouchState extends SwipeBehavior.TouchState {
        @Override
        public boolean handleTouch(View view, MotionEvent ev) {
            // Needs a batched sample; the change is measured from the oldest historical sample to
            // the current position of pointer 0.
            if (ev.getHistorySize() != 0) {
                float deltaY = ev.getY(0) - ev.getHistoricalY(0, 0);
                float deltaX = ev.getX(0) - ev.getHistoricalX(0, 0);

                // Moves that are mostly vertical are rejected; equal changes count as horizontal.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    return false;
                }

                startTranslation = view.getTranslationX();
                this.deltaX = deltaX;
                // A positive deltaX, meaning a rightward move, counts as forward.
                forward = this.deltaX > 0;

                return true;
            } else {
                return false;
            }
        }
    }

    protected static class TranslationStartState extends SwipeBehavior.StartState {

        public TranslationStartState() {
            property = View.TRANSLATION_X;
        }

        @Override
        protected void captureState(View view) {
            startTranslation = view.getTranslationX();
            size = view.getWidth();
        }
    }
}

/*
 * Wraps a caller's animator listener for a colour reveal on RevealColorView. The start is passed
 * straight on. At the end, the view keeps the new colour as its background before the circle view
 * is hidden, and only then does the wrapped listener hear of the end.
 */
package com.galtano.okay.toolkit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When the circle has grown over the view, the view takes its colour and the circle hides.
 */
final class RevealListener extends AnimatorListenerAdapter {
    final RevealColorView view;
    final Animator.AnimatorListener listener;
    final int color;

    RevealListener(RevealColorView view, Animator.AnimatorListener listener, int color) {
        this.view = view;
        this.listener = listener;
        this.color = color;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setBackgroundColor(color);
        view.circleView.setVisibility(View.INVISIBLE);
        // The wrapped listener may be null; it is told last, once the colour is already in place.
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}

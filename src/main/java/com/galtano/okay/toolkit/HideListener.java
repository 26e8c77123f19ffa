/*
 * Animator listener for RevealColorView that hides its circleView when the animation ends and
 * passes start and end on to an optional caller listener. The view is hidden before the caller is
 * told, so the caller already sees it invisible; INVISIBLE keeps its layout space.
 */
package com.galtano.okay.toolkit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When the circle has shrunk away, it hides.
 */
final class HideListener extends AnimatorListenerAdapter {
    final RevealColorView view;
    final Animator.AnimatorListener listener;

    HideListener(RevealColorView view, Animator.AnimatorListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.circleView.setVisibility(View.INVISIBLE);
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}

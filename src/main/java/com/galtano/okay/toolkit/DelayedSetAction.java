/*
 * A Runnable that applies a stored action and direction to its ActionView through the two-argument
 * setAction when it runs, so the change can be posted to happen later.
 */
package com.galtano.okay.toolkit;

import com.galtano.okay.toolkit.action.Action;

/**
 * Sets the second action of ActionView.setAction(current, delayed, direction, delay), animated.
 */
final class DelayedSetAction implements Runnable {
    final ActionView view;
    final Action action;
    final int direction;

    DelayedSetAction(ActionView view, Action action, int direction) {
        this.view = view;
        this.action = action;
        this.direction = direction;
    }

    @Override
    public void run() {
        view.setAction(action, direction);
    }
}

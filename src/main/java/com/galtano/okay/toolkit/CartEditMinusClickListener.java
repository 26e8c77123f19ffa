/*
 * Lowers the edit view's value by 0.5 per click but never below 0.5, then refreshes the view.
 */
package com.galtano.okay.toolkit;

import android.view.View;

final class CartEditMinusClickListener implements View.OnClickListener {
    final CartEditView view;

    CartEditMinusClickListener(CartEditView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.value > 0.5) {
            view.value -= 0.5;
            view.refresh();
        }
    }
}

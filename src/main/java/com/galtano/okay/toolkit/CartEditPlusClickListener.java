/*
 * Raises the edit view's value by 0.5 per click while it is below 999, then refreshes the view.
 */
package com.galtano.okay.toolkit;

import android.view.View;

final class CartEditPlusClickListener implements View.OnClickListener {
    final CartEditView view;

    CartEditPlusClickListener(CartEditView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.value < 999) {
            view.value += 0.5;
            view.refresh();
        }
    }
}

/*
 * Raises the cart view's integer quantity by one per click while it is below 999, then refreshes
 * the view.
 */
package com.galtano.okay.toolkit;

import android.view.View;

final class CartViewPlusClickListener implements View.OnClickListener {
    final CartView view;

    CartViewPlusClickListener(CartView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.quantity < 999) {
            view.quantity++;
            view.refresh();
        }
    }
}

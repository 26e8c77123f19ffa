/*
 * Lowers the cart view's integer quantity by one per click, keeping it at least 1, then refreshes
 * the view.
 */
package com.galtano.okay.toolkit;

import android.view.View;

final class CartViewMinusClickListener implements View.OnClickListener {
    final CartView view;

    CartViewMinusClickListener(CartView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.quantity > 1) {
            view.quantity--;
            view.refresh();
        }
    }
}

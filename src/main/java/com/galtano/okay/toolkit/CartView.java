/*
 * Quantity stepper whose minus and plus clicks are handled by separate classes that change the
 * package-visible quantity and call refresh. setNumber shows a value silently while refresh also
 * tells the listener, so only button presses report changes. The quantity starts at 1.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtano.okay.R;

/**
 * Quantity stepper from 1 to 999: minus, number, plus.
 */
public class CartView extends LinearLayout {

    public interface OnNumberChangeListener {
        void onNumberChange(int number);
    }

    /**
     * setNumber stores any int as given; no bound is applied in this class.
     */
    int quantity = 1;
    private final TextView tvNumber;
    private OnNumberChangeListener listener;

    public CartView(Context context) {
        this(context, null);
    }

    public CartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.cart_view, this);
        tvNumber = (TextView) findViewById(R.id.tv_cart_number);
        findViewById(R.id.btn_cart_minus).setOnClickListener(new CartViewMinusClickListener(this));
        findViewById(R.id.btn_cart_plus).setOnClickListener(new CartViewPlusClickListener(this));
        tvNumber.setText(String.valueOf(quantity));
    }

    /**
     * Shows a number without telling the listener: list rows restore their number with it.
     */
    public void setNumber(int number) {
        quantity = number;
        tvNumber.setText(String.valueOf(quantity));
    }

    public int getCount() {
        return quantity;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the number the buttons set and tells the listener.
     */
    void refresh() {
        tvNumber.setText(String.valueOf(quantity));
        // With no listener set, the number is still shown.
        if (listener != null) {
            listener.onNumberChange(quantity);
        }
    }
}

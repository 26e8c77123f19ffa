/*
 * Weight field with minus and plus buttons. The buttons and the text watcher are separate classes
 * holding this view, and they share the package-visible value, listener and refresh. value starts
 * at 1 and reaches the field only through refresh, which also puts the cursor at the end.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galtano.okay.R;

/**
 * Weight editor in steps of 0.5: minus, an editable number, plus.
 */
public class CartEditView extends LinearLayout {

    public interface OnNumberChangeListener {
        void onNumberChange(double number);
    }

    /**
     * A double, so refresh shows 1 as "1.0".
     */
    double value = 1;
    public final EditText etNumber;
    OnNumberChangeListener listener;

    public CartEditView(Context context) {
        this(context, null);
    }

    public CartEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.cart_edit_view, this);
        etNumber = (EditText) findViewById(R.id.et_cart_number);
        findViewById(R.id.btn_cart_edit_minus).setOnClickListener(new CartEditMinusClickListener(this));
        findViewById(R.id.btn_cart_edit_plus).setOnClickListener(new CartEditPlusClickListener(this));
        etNumber.addTextChangedListener(new CartEditTextWatcher(this));
        // Runs after the watcher is added, so the first text already passes through it, before any
        // listener can be set.
        refresh();
    }

    public double getNumber() {
        return value;
    }

    /**
     * Takes an int, so only whole numbers can be set from code; 3 shows as "3.0".
     */
    public void setNumber(int number) {
        value = number;
        refresh();
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Writes the value into the field; the watcher then tells the listener.
     */
    void refresh() {
        etNumber.setText(String.valueOf(value));
        etNumber.setSelection(etNumber.length());
    }
}

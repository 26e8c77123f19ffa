/*
 * Parses the edited text into the view's value, cuts it to at most one decimal digit, and passes
 * the result to the view's number listener if one is set.
 */
package com.galtano.okay.toolkit;

import android.text.Editable;
import android.text.TextWatcher;

final class CartEditTextWatcher implements TextWatcher {
    final CartEditView view;

    CartEditTextWatcher(CartEditView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().replace(".", "").isEmpty()) {
            // Empty text, or a lone ".", counts as 0.5, the same floor the minus button keeps.
            view.value = 0.5;
        } else {
            String str = s.toString();
            int dot = str.indexOf(".");

            // With two or more digits after the dot, the second one is deleted, and this edit
            // calls afterTextChanged again: "1.234" becomes "1.24", then "1.2".
            if ((dot != -1) && (str.length() - dot - 1 > 1)) {
                s.delete(dot + 2, dot + 3);
            }

            view.value = Double.valueOf(s.toString().trim());
        }

        if (view.listener != null) {
            view.listener.onNumberChange(view.value);
        }
    }
}

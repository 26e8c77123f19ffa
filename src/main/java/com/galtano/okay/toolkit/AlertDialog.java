/*
 * Adds chainable listener setters to SweetAlertDialog: each wraps the callback in a lambda for the
 * confirm or cancel button and returns this, so calls can be chained before showMessage. The
 * negative setters also turn the cancel button on, so a dialog given only positive listeners shows
 * just confirm. setListener and addListener are aliases of the positive and negative setters that
 * take the dialog.
 */
package com.galtano.okay.toolkit;

import android.content.Context;

/**
 * A question with a positive (confirm) and a negative (cancel) button.
 */
public class AlertDialog extends SweetAlertDialog {

    public interface AlertDialogListener {
        void onClick(AlertDialog dialog);
    }

    public interface OnButtonClickListener {
        void onClick();
    }

    public AlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public AlertDialog(Context context, int alertType) {
        super(context, alertType);
    }

    public AlertDialog setPositiveListener(AlertDialogListener listener) {
        // The lambda ignores its own argument d and hands the listener this, typed as AlertDialog.
        setConfirmClickListener(d -> listener.onClick(this));
        return this;
    }

    public AlertDialog setPositiveListener(OnButtonClickListener listener) {
        setConfirmClickListener(d -> listener.onClick());
        return this;
    }

    public AlertDialog setNegativeListener(AlertDialogListener listener) {
        showCancelButton(true).setCancelClickListener(d -> listener.onClick(this));
        return this;
    }

    public AlertDialog setNegativeListener(OnButtonClickListener listener) {
        showCancelButton(true).setCancelClickListener(d -> listener.onClick());
        return this;
    }

    public AlertDialog setListener(AlertDialogListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialog addListener(AlertDialogListener listener) {
        return setNegativeListener(listener);
    }

    public void showMessage(String message) {
        setContentText(message);
        show();
    }
}

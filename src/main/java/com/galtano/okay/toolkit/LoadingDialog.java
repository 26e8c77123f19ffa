/*
 * SweetAlertDialog subclass with only the typed constructor, so callers always choose the alert
 * type, such as PROGRESS_TYPE.
 */
package com.galtano.okay.toolkit;

import android.content.Context;

/**
 * The progress dialog of the order and contact forms (PROGRESS_TYPE), turned to success or failure when
 * the server answers.
 */
public class LoadingDialog extends SweetAlertDialog {

    public LoadingDialog(Context context, int alertType) {
        super(context, alertType);
    }
}

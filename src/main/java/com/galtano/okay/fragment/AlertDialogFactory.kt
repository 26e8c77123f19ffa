/*
 * Supplies a new progress-style SweetAlertDialog, bound to the edit fragment's context, on each
 * invoke.
 */
package com.galtano.okay.fragment

import com.galtano.okay.toolkit.SweetAlertDialog

class AlertDialogFactory(private val fragment: EditContactFragment) : () -> SweetAlertDialog {

    override fun invoke(): SweetAlertDialog {
        return SweetAlertDialog(fragment.context, SweetAlertDialog.PROGRESS_TYPE)
    }

}

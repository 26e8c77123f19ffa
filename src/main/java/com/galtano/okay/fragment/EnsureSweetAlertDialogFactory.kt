/*
 * Supplies, on each call, a new progress-type SweetAlertDialog on the confirmation fragment's
 * context.
 */
package com.galtano.okay.fragment

import com.galtano.okay.toolkit.SweetAlertDialog

/**
 * Creates the order confirmation screen's dialog.
 */
class EnsureSweetAlertDialogFactory(private val fragment: EnsureFragment) : () -> SweetAlertDialog {

    override fun invoke() = createDialog()

    /**
     * A new dialog is built on every call; nothing is cached.
     */
    private fun createDialog() = SweetAlertDialog(fragment.context, SweetAlertDialog.PROGRESS_TYPE)

}

/*
 * Factory that builds a new progress-type LoadingDialog for the PayMethodFragment's activity each
 * time it is invoked.
 */
package com.galtano.okay.fragment

import com.galtano.okay.toolkit.LoadingDialog

internal class PayMethodLoadingDialogFactory(private val payMethodFragment: PayMethodFragment) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return createLoadingDialog()
    }

    fun createLoadingDialog(): LoadingDialog {
        return LoadingDialog(payMethodFragment.activity, LoadingDialog.PROGRESS_TYPE)
    }
}

package com.galtano.okay.fragment

import com.galtano.okay.toolkit.SweetAlertDialog

class LoadingDialogFactory(private val fragment: DelegateFragment) : () -> SweetAlertDialog {

    override fun invoke(): SweetAlertDialog {
        return createLoadingDialog()
    }

    fun createLoadingDialog(): SweetAlertDialog {
        // ERROR_TYPE is passed unchanged. Each call builds a new dialog on the fragment's activity.
        return SweetAlertDialog(fragment.activity, SweetAlertDialog.ERROR_TYPE)
    }
}

package com.galtano.okay.activity

import android.view.View
import com.galtano.okay.util.showMessage

class ClearClickListener(private val activity: DelegateDetailActivity) : (View?) -> Unit {
    override fun invoke(item: View?) {
        onClick(item)
    }

    private fun onClick(view: View?) {
        activity.dialog.showMessage("")
    }
}

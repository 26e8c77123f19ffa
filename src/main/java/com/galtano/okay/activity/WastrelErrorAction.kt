/*
 * Handles an error from the request tied to WastrelCancelClick. It marks the loading dialog as
 * failed, re-enables the menu text view and shows the error message in a snackbar.
 */
package com.galtano.okay.activity

import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.showFailure
import com.galtano.okay.util.snack
import org.jetbrains.anko.enabled
import rx.functions.Action1

class WastrelErrorAction<T>(val owner: WastrelCancelClick,val loadingDialog:LoadingDialog) : Action1<Throwable> {
    override fun call(e: Throwable) {
        handleError(e)
    }


    fun handleError(e: Throwable) {
        loadingDialog.showFailure("")
        // The activity is reached through owner.owner.owner. Re-enabling the menu lets the user
        // try again.
        owner.owner.owner.findViewById<TextView>(R.id.tv_menu).enabled = true
        owner.owner.owner.findViewById<TextView>(R.id.tv_menu).snack(e.message)
    }

}

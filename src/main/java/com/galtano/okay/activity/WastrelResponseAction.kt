/*
 * Handles the response to the request tied to WastrelCancelClick. Code 200 shows the dialog's
 * alert and refreshes the order. Other codes show failure, re-enable the menu and show the server
 * message.
 */
package com.galtano.okay.activity

import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.Response
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.showAlert
import com.galtano.okay.util.showFailure
import com.galtano.okay.util.snack
import org.jetbrains.anko.enabled
import rx.functions.Action1

class WastrelResponseAction<T>(val owner: WastrelCancelClick,val loadingDialog:LoadingDialog) : Action1<Any> {
    override fun call(response: Any) {
        // The cast is unchecked, so a non-Response value throws ClassCastException.
        handleResponse(response as Response)
    }


    fun handleResponse(response: Response) {
        when (response.code) {
            200 -> {
                loadingDialog.showAlert("")
                owner.owner.owner.refreshOrder()
            }
            else ->{
                loadingDialog.showFailure("")
                // The menu is re-enabled only on failure and is left as it is on success.
                owner.owner.owner.findViewById<TextView>(R.id.tv_menu).enabled = true
                owner.owner.owner.findViewById<TextView>(R.id.tv_menu).snack(response.message)
            }
        }
    }
}

/*
 * RxJava success callback for the express cancel request that branches on the response code. Code
 * 200 shows an alert on the loading dialog and fetches the order again through
 * ExpressDetailActivity. Any other code shows failure, enables tv_menu again and shows the server
 * message in a snackbar on that view.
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

class ExpressResponseHandler<T>(private val owner: ExpressCancelClick, private val loadingDialog: LoadingDialog) : Action1<T> {
  override fun call(t: T?) {
    // The emitted value is cast to Response, so an emission of any other type throws
    // ClassCastException.
    handleResponse(t as Response)
  }

  fun handleResponse(response: Response) {
    when (response.code) {
      200 -> {
        loadingDialog.showAlert("")
        ExpressDetailActivity.fetchOrderOf(owner.owner.activity)
      }
      else -> {
        loadingDialog.showFailure("")
        owner.owner.activity.findViewById<TextView>(R.id.tv_menu).enabled = true
        owner.owner.activity.findViewById<TextView>(R.id.tv_menu).snack(response.message)
      }
    }
  }
}

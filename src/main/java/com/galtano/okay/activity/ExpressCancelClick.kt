/*
 * Click handler that cancels an express order. It shows a progress dialog and disables tv_menu so
 * it takes no further taps while the request runs. It then calls SoundModel.cancelOrder and passes
 * the same dialog to both ExpressResponseHandler and ExpressErrorHandler.
 */
package com.galtano.okay.activity

import android.view.View
import android.widget.TextView

import com.galtano.okay.R
import com.galtano.okay.data.dto.CancelOrder
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.showSuccess

import org.jetbrains.anko.enabled

class ExpressCancelClick(val owner: ExpressDetailResponseAction) : (View?) -> Unit{
    override fun invoke(view: View?) {
        cancelOrder(view)
    }

    private fun cancelOrder(view: View?) {
        val loadingDialog = LoadingDialog(owner.activity, LoadingDialog.PROGRESS_TYPE)
        loadingDialog.showSuccess("")
        (owner.activity.findViewById(R.id.tv_menu) as TextView).enabled = false
        // The order id comes from the activity, set by ExpressDetailResponseAction before this
        // click was attached; the reason text is fixed.
        val observable = SoundModel.cancelOrder(CancelOrder(getToken(),
                owner.activity.orderId,
                owner.activity.type,
                "Cancelled from Android Client",
                getCustomerId()))
        observable.subscribe(
                ExpressResponseHandler(this, loadingDialog),
                ExpressErrorHandler(this, loadingDialog)
        )
    }
}

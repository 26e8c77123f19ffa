/*
 * Handles the order result for SubmitOrderClickListener. On 200 it closes the dialog and replaces
 * the content frame with SucceedFragment. Otherwise it shows a failure and snacks the server's
 * message on the submit button.
 */
package com.galtano.okay.fragment

import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.data.dto.Response
import com.galtano.okay.util.replaceAndStack
import com.galtano.okay.util.showFailure
import com.galtano.okay.util.snack
import org.jetbrains.anko.support.v4.withArguments
import rx.functions.Action1

/**
 * Shows the success screen for a placed order, otherwise reports the error and re-enables the button.
 */
class SubmitOrderResponseHandler(private val owner: SubmitOrderClickListener) : Action1<Response> {

    override fun call(t: Response) = handleResponse(t)

    private fun handleResponse(response: Response) {
        when (response.code) {
            200 -> {
                owner.fragment.dialog.closeDialog()
                // SucceedFragment receives the cart list, date, point, money and contact as they
                // stand on the fragment at this moment.
                owner.fragment.replaceAndStack(R.id.vg_frame_content, SucceedFragment()
                        .withArguments("list" to owner.fragment.cartList,
                        "date" to owner.fragment.date,
                        "point" to owner.fragment.point,
                        "money" to owner.fragment.money,
                        "contact" to owner.fragment.contact))
            }
            else -> {
                owner.fragment.dialog.showFailure("")
                owner.fragment.requireView().findViewById<Button>(R.id.btn_check_ensure).snack(response.message)
                // Enabling the button again, after SubmitOrderClickListener disabled it, lets the
                // user retry. The 200 branch leaves it disabled because the content is replaced.
                owner.fragment.requireView().findViewById<Button>(R.id.btn_check_ensure).isClickable = true
            }
        }
    }

}

/*
 * Submits the cart as an order on click. The button is disabled first, so a repeated tap sends
 * nothing while a request runs. Each path that sends no request enables it again, and
 * SubmitOrderResponseHandler enables it again on a non-200 response. A request needs the stored
 * login flag plus a non-blank date and addressId on the fragment.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.Button
import com.orhanobut.hawk.Hawk
import com.galtano.okay.R
import com.galtano.okay.activity.LoginActivity
import com.galtano.okay.data.dto.LarClientUserAddress
import com.galtano.okay.data.dto.SubmitCart
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.showSuccess
import com.galtano.okay.util.snack
import org.jetbrains.anko.startActivity

/**
 * Submits the cart as an order, or opens the login screen when not logged in.
 */
class SubmitOrderClickListener(val fragment: EnsureFragment) : (View)->Unit {

    override fun invoke(view: View) = submitOrder(view)

    private fun submitOrder(v: View) {
        fragment.requireView().findViewById<Button>(R.id.btn_check_ensure).isClickable = false
        if (Hawk.contains("login")) {
            // ContactLoadedHandler sets addressId when a default contact exists. If either value
            // is blank, only the field_loss snackbar is shown.
            if (fragment.date.isNotBlank() && fragment.addressId.isNotBlank()) {
                fragment.dialog.showSuccess("")
                // The subscription is handed to the fragment. Results go to
                // SubmitOrderResponseHandler and errors to SubmitErrorAction, and both get this
                // listener so they can reach the fragment.
                fragment.addSubscription(SoundModel.orderCart(SubmitCart(getCustomerId(), fragment.date, getCityId(), getToken(),
                        LarClientUserAddress(fragment.addressId), fragment.cartList))
                        .subscribe(SubmitOrderResponseHandler(this), SubmitErrorAction(this)))
            } else {
                fragment.requireView().findViewById<Button>(R.id.btn_check_ensure).snack(fragment.getString(R.string.field_loss))
                fragment.requireView().findViewById<Button>(R.id.btn_check_ensure).isClickable = true
            }
        } else {
            // Back from the login, the order can be submitted.
            fragment.requireView().findViewById<Button>(R.id.btn_check_ensure).isClickable = true
            fragment.activity.startActivity<LoginActivity>()
        }
    }

}

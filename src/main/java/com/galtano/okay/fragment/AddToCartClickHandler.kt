/*
 * Handles an add-to-cart click on PresentFragment: a logged-in user's item is posted to the cart,
 * and anyone else is sent to the login screen.
 */
package com.galtano.okay.fragment

import android.view.View
import com.orhanobut.hawk.Hawk
import com.galtano.okay.R
import com.galtano.okay.activity.LoginActivity
import com.galtano.okay.data.dto.CartPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.CartView
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import org.jetbrains.anko.startActivity

class AddToCartClickHandler(val fragment: PresentFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        onAddToCartClick(view)
    }
    fun onAddToCartClick(view: View) {
        // Login is judged only by whether Hawk holds a login key; the stored value is never read
        // here.
        if (Hawk.contains("login")) {
            val cartPost = CartPost(CartPost.Commodity(fragment.presentId), fragment.requireView().findViewById<CartView>(R.id.cv_present).getCount(), getCustomerId(), getToken())
            // The cart call takes a list, here of exactly one post; success goes to
            // AddToCartResponseHandler and errors go to the second subscriber.
            SoundModel.saveToCart(listOf(cartPost))
                    .subscribe(AddToCartResponseHandler(this), FunctionAction(PrintlnFunction))
        } else {
            fragment.requireActivity().startActivity<LoginActivity>()
        }
    }
}

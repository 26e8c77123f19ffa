/*
 * Opens the cart screen for a user whose login key is in Hawk, and the login screen otherwise.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.view.View
import com.orhanobut.hawk.Hawk
import com.galtano.okay.activity.CartActivity
import com.galtano.okay.activity.LoginActivity
import org.jetbrains.anko.startActivity

class CartClickHandler(val fragment: PresentFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        onCartClick(view)
    }
    fun onCartClick(view: View) {
        if (Hawk.contains("login")) {
            // The cart branch launches through the fragment with its activity as the Intent
            // context, while the login branch starts from requireActivity() through Anko.
            fragment.startActivity(Intent(fragment.activity, CartActivity::class.java))
        } else {
            fragment.requireActivity().startActivity<LoginActivity>()
        }
    }
}

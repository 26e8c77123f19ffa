/*
 * Click handler that reads the cart fragment's menu text on every click and, when that text is
 * empty, puts the fragment into delete state.
 */
package com.galtano.okay.fragment

import android.view.View

internal class CartInputClickListener(private val fragment:CartFragment) :(View) ->Unit {
    override fun invoke(view: View) {
        handleClick(view)
    }

    fun handleClick(view: View) {
            if (fragment.peekTvMenu().text.toString() == ""){
                fragment.callToDeleteState()
            } else if (fragment.peekTvMenu().text.toString() == ""){
                fragment.callToSubmitState()
            }
    }
}

/*
 * Pops the fragment back stack on click; the fragment must still be attached, since
 * fragmentManager is force-unwrapped.
 */
package com.galtano.okay.fragment

import android.view.View

class BackClickHandler(val fragment: PersonalFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        onBackClick(view)
    }

    fun onBackClick(view: View) {
        fragment.fragmentManager!!.popBackStack()
    }
}

package com.galtano.okay.fragment

import android.view.View

class BackClickHandler(val fragment: PersonalFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        onBackClick(p1)
    }

    fun onBackClick(view: View) {
        fragment.fragmentManager!!.popBackStack()
    }
}

/*
 * Chooses the basket's next state from the menu label: 取消 gives submit state, 删除 gives delete
 * state, and any other label does nothing.
 */
package com.galtano.okay.fragment

import android.view.View

class BasketInputClick(private val fragment: BasketFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        if (fragment.tv_menu.text.toString() == "取消")
            fragment.toSubmitState()
        else if (fragment.tv_menu.text.toString() == "删除")
            fragment.toDeleteState()
    }
}

/*
 * Passes the select-all box's current state to checkAll, then refreshes the adapter so the rows
 * redraw.
 */
package com.galtano.okay.fragment

import android.view.View
import kotlinx.android.synthetic.main.fragment_basket.*

class SelectAllClick(private val fragment: BasketFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkAll(fragment.cb_all_basket.isChecked)
        fragment.adapter.notifyDataSetChanged()
    }
}

/*
 * Passes the select-all checkbox's state, already toggled when the click arrives, to the cart
 * fragment's callCheckAll, then notifies the adapter so all rows redraw.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.CheckBox
import com.galtano.okay.R

internal class SelectAllClickListener(private val fragment: CartFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        toggleAllChecked(view)
    }

    fun toggleAllChecked(view: View) {
        fragment.callCheckAll(fragment.requireView().findViewById<CheckBox>(R.id.cb_all_cart).isChecked)
        fragment.peekAdapter().notifyDataSetChanged()
    }
}

/*
 * Keeps the basket's select-all checkbox in step with the items by counting the entries in the
 * fragment's list that are checked.
 */
package com.galtano.okay.fragment

import android.widget.CheckBox

import com.galtano.okay.R

internal class BasketSelectAllSync(private val adapterHolder: BasketAdapterFactory) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        syncSelectAll(it)
    }

    fun syncSelectAll(it: Unit) {
        var i = 0
        // A null checked value counts as unchecked, because only an exact true adds one.
        adapterHolder.fragment.list.forEach { i = if (it.checked == true) i + 1 else i }
        // An empty list gives 0 == 0, so the box is ticked even when there are no items.
        if (i == adapterHolder.fragment.list.size) {
            adapterHolder.fragment.requireView().findViewById<CheckBox>(R.id.cb_all_basket).isChecked = true
        } else {
            adapterHolder.fragment.requireView().findViewById<CheckBox>(R.id.cb_all_basket).isChecked = false
        }

    }
}

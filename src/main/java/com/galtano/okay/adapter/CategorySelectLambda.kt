/*
 * Click handler for WastrelLeftAdapter's rows. It rewrites the checked flags in the adapter's own
 * list, redraws the list and reports the new position to the adapter's listener.
 */
package com.galtano.okay.adapter

import com.galtano.okay.data.dto.RecListData

/**
 * Being an (Int, Int) -> Unit, it can be passed wherever a position callback is expected.
 */
internal class CategorySelectLambda(internal val adapter: WastrelLeftAdapter) : (Int, Int) -> Unit {
    override fun invoke(position: Int, viewType: Int) {
        selectCategory(position, viewType)
    }

    // Single selection: unchecks every item and checks the one at position
    fun selectCategory(position: Int, viewType: Int) {
        // Tapping the already checked item does nothing and does not notify the listener again.
        if (!adapter._list[position].checked) {
            for (data in adapter._list) {
                data.checked = false
            }
            adapter._list[position].checked = true
            // The whole list is refreshed, because both the old and the new checked row change.
            adapter.notifyDataSetChanged()
            // Called after the redraw; for example, a tap on the third row reports 2.
            adapter.listener.onNumberChange(position)
        }
    }

}

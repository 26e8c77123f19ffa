/*
 * Sends the ids of checked basket items to the server and, in the same call, clears select-all,
 * switches the menu state and removes those items locally.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.data.model.SoundModel
import kotlinx.android.synthetic.main.fragment_basket.*

class BasketDeleteClick(val fragment: BasketFragment) : (View) -> Unit {
    // Checked ids 3 and 7 give "[3, 7]", which is sent as "3, 7".
    override fun invoke(it: View) {
        // ids of the checked items, joined without the list brackets
        SoundModel.deleteBasket(
                fragment.list
                        .filter { it.checked == true }
                        .map { it.id }
                        .toString()
                        .removeSurrounding("[", "]").trim()
        ).subscribe(DeleteBasketResponseCallback(this), FunctionAction(PrintlnFunction))

        fragment.cb_all_basket.isChecked = false
        fragment.toDeleteState()
        fragment.list.removeAll(CheckedItemFilter)
        fragment.adapter.notifyDataSetChanged()
    }
}

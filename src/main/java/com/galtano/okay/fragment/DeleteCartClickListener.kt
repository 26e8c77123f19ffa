/*
 * Sends the checked cart entries' ids for deletion, then, right after subscribing rather than in
 * the reply callback, resets select-all and drops those entries locally.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.CheckBox
import com.galtano.okay.R
import com.galtano.okay.data.model.SoundModel

internal class DeleteCartClickListener(val fragment: CartFragment):(View)->Unit {
    override fun invoke(view: View) {
        deleteSelected(view)
    }

    fun deleteSelected(view: View) {
        // Ids are joined with ", ": checked ids 3 and 7 print as "[3, 7]", trimmed to "3, 7"; with
        // none checked the result is an empty string.
        val command=fragment.peekList()
            .filter { it.checked }
            .map { it.id }
            .toString()
            .removeSurrounding("[","]")
            .trim()
        val request=SoundModel.deleteCart(command)
        request.subscribe(DeleteCartCallback(this),FunctionAction(PrintlnFunction))
        fragment.requireView().findViewById<CheckBox>(R.id.cb_all_cart).isChecked=false
        fragment.callToSubmitState()
        fragment.peekList().removeAll(CheckedEntityPredicate)
        fragment.peekAdapter().notifyDataSetChanged()
    }
}

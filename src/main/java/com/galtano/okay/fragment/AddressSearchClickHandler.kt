/*
 * Handles clicks by opening SearchActivity from the edit-contact fragment for a result, so the
 * picked address returns to the fragment's onActivityResult under Constant.REQ_ADDRESS_CODE.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.SearchActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.support.v4.startActivityForResult

class AddressSearchClickHandler(
        private val fragment: EditContactFragment
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        onAddressClick(view)
    }

    fun onAddressClick(view: View?) {
        fragment.startActivityForResult<SearchActivity>(Constant.REQ_ADDRESS_CODE)
    }

}

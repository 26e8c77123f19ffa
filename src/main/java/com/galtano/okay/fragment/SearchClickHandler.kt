/*
 * Starts SearchActivity for a result from the hosting activity, so its result returns to the
 * activity's onActivityResult under Constant.REQ_ADDRESS_CODE.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.SearchActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.startActivityForResult

class SearchClickHandler(val fragment: PersonalFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        onSearchClick(view)
    }

    fun onSearchClick(view: View) {
        fragment.requireActivity().startActivityForResult<SearchActivity>(Constant.REQ_ADDRESS_CODE)
    }
}

/*
 * Builds a spinner adapter over the expressName of each entry in the fragment's expressList. The
 * names are copied by map at call time, so later changes to expressList are not shown.
 */
package com.galtano.okay.fragment

import android.widget.ArrayAdapter
import com.galtano.okay.R

class ExpressAdapterFactory(private val fragment: ExpressFragment) : () -> ArrayAdapter<String> {
    override fun invoke(): ArrayAdapter<String> {
        return ArrayAdapter(fragment.context, R.layout.spinner_list_item, fragment.expressList.map {
            it.expressName
        })
    }

}

/*
 * Builds a spinner adapter backed directly by the fragment's tList, using the spinner_list_item
 * layout.
 */
package com.galtano.okay.fragment

import android.widget.ArrayAdapter
import com.galtano.okay.R

class ExpressClassAdapterFactory(private val fragment: ExpressFragment) : () -> ArrayAdapter<String> {
    override fun invoke(): ArrayAdapter<String> {
        return ArrayAdapter(fragment.context, R.layout.spinner_list_item, fragment.tList)
    }

}

/*
 * Builds a string ArrayAdapter for a spinner, using the spinner_list_item layout and the items
 * from the delegate fragment.
 */
package com.galtano.okay.fragment

import android.widget.ArrayAdapter
import com.galtano.okay.R

class SpinnerAdapterFactory(private val fragment: DelegateFragment) : () -> ArrayAdapter<String> {

    override fun invoke(): ArrayAdapter<String> {
        return createSpinnerAdapter()
    }

    fun createSpinnerAdapter(): ArrayAdapter<String> {
        // getSpinnerItems is read on each call, so each adapter is built from the items the
        // fragment holds at that moment.
        return ArrayAdapter(fragment.context, R.layout.spinner_list_item, fragment.getSpinnerItems())
    }

}

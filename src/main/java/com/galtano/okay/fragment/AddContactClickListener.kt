/*
 * Turns a click into navigation: the listener replaces the fl_fragment container, through
 * replaceAndStack, with an EditContactFragment opened in add mode.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.R
import com.galtano.okay.util.replaceAndStack
import org.jetbrains.anko.support.v4.withArguments

class AddContactClickListener(private val fragment: ContactFragment) : (View?) -> Unit {

    override fun invoke(view: View?) {
        onAddContactClick(view)
    }

    fun onAddContactClick(it: View?) {
        // start_type is copied from the host ContactFragment, so the edit screen receives the type
        // value it was opened from.
        fragment.replaceAndStack(
            R.id.fl_fragment,
            EditContactFragment().withArguments("type" to "add", "title" to "添加联系人", "start_type" to ContactFragment.getType(fragment))
        )
    }
}

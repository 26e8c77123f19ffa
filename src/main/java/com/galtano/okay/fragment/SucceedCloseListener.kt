/*
 * Finishes the succeed fragment's activity when invoked, ignoring the passed view.
 */
package com.galtano.okay.fragment

import android.view.View

internal class SucceedCloseListener(private val fragment: SucceedFragment) : Function1<View?, Unit> {

    override fun invoke(view: View?) {
        fragment.activity.finish()
    }
}

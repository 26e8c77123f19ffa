/*
 * Each call supplies the mall fragment's action view, looked up by id in the hosting activity.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.toolkit.ActionView

internal class MallFragmentActionViewProvider(private val fragment: MallFragment) : Function0<ActionView> {
    override fun invoke(): ActionView = getActionView()

    fun getActionView(): ActionView {
        // The cast fails with an exception if no view with id mav exists.
        return fragment.activity.findViewById(R.id.mav) as ActionView
    }
}

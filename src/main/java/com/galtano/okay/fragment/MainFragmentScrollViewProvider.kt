/*
 * Each call supplies the main fragment's custom scroll view, looked up by id in the hosting
 * activity.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.toolkit.MyScrollView

internal class MainFragmentScrollViewProvider(private val fragment: MainFragment) : Function0<MyScrollView> {
    override fun invoke(): MyScrollView = getScrollView()

    fun getScrollView(): MyScrollView {
        // The cast fails with an exception if no view with id sv_root exists.
        return fragment.activity.findViewById(R.id.sv_root) as MyScrollView
    }
}

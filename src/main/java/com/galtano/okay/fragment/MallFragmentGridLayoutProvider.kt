/*
 * Supplies a two-column grid layout manager for the mall list, using the hosting activity as
 * context.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.GridLayoutManager

internal class MallFragmentGridLayoutProvider(private val fragment: MallFragment) : Function0<GridLayoutManager> {
    override fun invoke(): GridLayoutManager = getLayoutManager()

    fun getLayoutManager(): GridLayoutManager {
        return GridLayoutManager(fragment.activity, 2)
    }
}

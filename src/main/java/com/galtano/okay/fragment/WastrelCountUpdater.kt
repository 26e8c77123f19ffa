/*
 * Scrolls the right list so the given position sits at its top.
 */
package com.galtano.okay.fragment

internal class WastrelCountUpdater(private val fragment: WastrelFragment) : Function1<Int, Unit> {

    override fun invoke(it: Int) {
        fragment.rightLayoutManager.scrollToPositionWithOffset(it, 0)
    }
}

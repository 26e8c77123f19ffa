/*
 * Scrolls the main fragment's scroll view back to its top-left corner when run.
 */
package com.galtano.okay.fragment

internal class MainFragmentScrollToTopTask(private val fragment: MainFragment) : Runnable {
    override fun run() {
        fragment.scrollView.scrollTo(0, 0)
    }
}

package com.galtano.okay.fragment

internal class MainFragmentScrollToTopTask(private val fragment: MainFragment) : Runnable {
    override fun run() {
        // Does nothing when the fragment has no scroll view yet.
        fragment.scrollView?.scrollTo(0, 0)
    }
}

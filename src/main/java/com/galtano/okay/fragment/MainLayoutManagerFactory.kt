/*
 * Provides MainFragment's list with a vertical LinearLayoutManager, built anew from the fragment's
 * context each time the factory is invoked.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager

class MainLayoutManagerFactory(
        private val fragment : MainFragment
) : () -> LinearLayoutManager{
    override fun invoke(): LinearLayoutManager {
        return createLayoutManager()
    }

    private fun createLayoutManager(): LinearLayoutManager {
        // Default vertical, non-reversed layout; context is passed without a null check.
        return LinearLayoutManager(fragment.context)
    }
}

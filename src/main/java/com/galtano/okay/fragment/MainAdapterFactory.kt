/*
 * Builds a MainAdapter from the fragment's context and its list; the context must be non-null, so
 * call it only while the fragment is attached.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.MainAdapter

class MainAdapterFactory(
        private val fragment : MainFragment
) : () -> MainAdapter {
    override fun invoke(): MainAdapter {
        return createAdapter()
    }

    private fun createAdapter(): MainAdapter {
        return MainAdapter(fragment.context!!,fragment.list)
    }
}

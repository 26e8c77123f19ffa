/*
 * Creates a LinearLayoutManager for the AcquirePointFragment's current context and returns it
 * untyped through invoke, so callers cast it.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager

internal class LayoutManagerFactory(private val fragment: AcquirePointFragment) : () -> Any? {
    override fun invoke(): Any? {
        return createLayoutManager()
    }

    fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(fragment.context)
    }
}

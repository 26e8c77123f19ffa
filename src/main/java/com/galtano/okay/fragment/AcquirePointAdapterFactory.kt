/*
 * Builds an AcquirePointAdapter over the fragment's list and hands it out untyped through invoke,
 * so callers must cast it.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.AcquirePointAdapter

internal class AcquirePointAdapterFactory(private val fragment: AcquirePointFragment) : () -> Any? {
    override fun invoke(): Any? {
        return createAdapter()
    }

    fun createAdapter(): AcquirePointAdapter {
        return AcquirePointAdapter(fragment.list)
    }
}

/*
 * Each invocation builds a new ConsumePointAdapter over whatever list the consume-point fragment's
 * getList returns at that moment.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.ConsumePointAdapter

internal class ConsumePointAdapterFactory(private val fragment:ConsumePointFragment) :()-> ConsumePointAdapter {
    override fun invoke(): ConsumePointAdapter {
        return createAdapter()
    }

    fun createAdapter(): ConsumePointAdapter {
        return ConsumePointAdapter(fragment.getList())
    }

}

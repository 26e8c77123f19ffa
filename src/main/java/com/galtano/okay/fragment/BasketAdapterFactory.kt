/*
 * Builds a BasketAdapter over the fragment's list and gives it a BasketSelectAllSync that reaches
 * the same fragment through this factory.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.BasketAdapter

internal class BasketAdapterFactory(val fragment: BasketFragment) : () -> Any? {
    override fun invoke(): Any? {
        return createAdapter()
    }

    fun createAdapter(): BasketAdapter {
        return BasketAdapter(fragment.list, BasketSelectAllSync(this))
    }
}

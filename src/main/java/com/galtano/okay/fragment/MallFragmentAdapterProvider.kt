/*
 * Builds the mall adapter over the fragment's goods list and wires in the add-to-cart and present
 * listeners, which both reach the fragment back through this provider.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.MallAdapter

internal class MallFragmentAdapterProvider(val fragment: MallFragment) : Function0<MallAdapter> {
    override fun invoke(): MallAdapter = createAdapter()

    fun createAdapter(): MallAdapter {
        return MallAdapter(fragment.goodsList,MallGoodsAddToCartListener(this),MallGoodsPresentClickListener(this))
    }
}

/*
 * Builds a CartAdapter over the fragment's cart list, with check-all and refresh listeners that
 * reach the fragment through this factory.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.CartAdapter

class CartAdapterFactory(internal val fragment: CartFragment) : () -> CartAdapter
{
	override fun invoke(): CartAdapter
	{
		return createAdapter()
	}

	private fun createAdapter(): CartAdapter
	{
		return CartAdapter(CartFragment.peekList(fragment),
			CartCheckAllListener(this), CartRefreshListener(this))
	}
}

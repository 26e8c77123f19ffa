/*
 * Re-runs the fragment's cart summary whenever the adapter reports a change; the Unit argument is
 * ignored.
 */
package com.galtano.okay.fragment

/**
 * 购物车刷新Listener
 */
class CartRefreshListener(private val owner: CartAdapterFactory) : (Unit) -> Unit
{
	/** 重新汇总购物车 */
	override operator fun invoke(it: Unit)
	{
		clearCart(it)
	}

	private fun clearCart(it: Unit)
	{
		CartFragment.callSummarize(owner.fragment)
	}
}

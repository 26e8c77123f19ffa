/*
 * Applies a loaded cart response. Code 200 replaces the fragment's list with the returned items,
 * redraws the adapter and re-totals; any other code shows the server message as a snackbar.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.data.dto.CartBean
import com.galtano.okay.util.snack
import rx.functions.Action1

/** 加载购物车数据 */
class CartLoadCallback(private val fragment: CartFragment) : Action1<CartBean>
{
	override fun call(bean: CartBean)
	{
		handleCartData(bean)
	}

	private fun handleCartData(bean: CartBean)
	{
		when (bean.code)
		{
			200 ->
			{
				// Clearing before adding makes a reload replace the list rather than append to it,
				// so items are not duplicated.
				CartFragment.peekList(fragment).clear()
				CartFragment.peekList(fragment).addAll(bean.data)
				CartFragment.peekAdapter(fragment).notifyDataSetChanged()
				CartFragment.callSummarize(fragment)
			}
			else -> fragment.view!!.findViewById<RecyclerView>(R.id.rv_cart).snack(bean.message)
		}
	}
}

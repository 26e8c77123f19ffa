/*
 * Supplies a new, empty mutable cart list on each call, so no two callers share one instance.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.CartBean

object EmptyCartListFactory : () -> ArrayList<CartBean.DataEntity>
{
	override fun invoke(): ArrayList<CartBean.DataEntity>
	{
		return newCartList()
	}

	private fun newCartList(): ArrayList<CartBean.DataEntity>
	{
		return ArrayList<CartBean.DataEntity>()
	}
}

/*
 * Recomputes the cart total, then ticks the select-all box only when every item in the fragment's
 * list is checked, and clears it otherwise.
 */
package com.galtano.okay.fragment

import android.widget.CheckBox
import com.galtano.okay.R

/** 总价Listener */
class CartCheckAllListener(private val owner: CartAdapterFactory) : (Unit) -> Unit
{
	/** 刷新总价、全选CheckBox状态 */
	override operator fun invoke(it: Unit)
	{
		updateCheckAll(it)
	}

	private fun updateCheckAll(it: Unit)
	{
		CartFragment.callSummarize(owner.fragment)
		// 检查所有选项
		var i = 0
		CartFragment.peekList(owner.fragment).forEach {
			if (it.checked)
				i++
		}
		// An empty list gives 0 == 0, so the box is ticked; with 3 items and 2 checked, 2 != 3 and
		// it is cleared.
		if (i == CartFragment.peekList(owner.fragment).size)
			owner.fragment.view!!.findViewById<CheckBox>(R.id.cb_all_cart).isChecked = true
		else
			owner.fragment.view!!.findViewById<CheckBox>(R.id.cb_all_cart).isChecked = false
	}
}

/*
 * Handles the basket load reply. Code 200 replaces the fragment's list with the returned items and
 * refreshes the adapter, and any other code shows the server message in a snackbar.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.data.dto.BasketBean
import com.galtano.okay.util.snack
import kotlinx.android.synthetic.main.fragment_basket.*
import rx.functions.Action1

class BasketLoadCallback(private val fragment: BasketFragment) : Action1<BasketBean> {
    override fun call(result: BasketBean) {
        handleBasketResult(result)
    }

    fun handleBasketResult(result: BasketBean) {
        when (result.code) {
            200 -> {
                // Clearing first stops items from an earlier load from staying next to the new
                // ones.
                fragment.list.clear()
                fragment.list.addAll(result.data)
                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                fragment.rv_basket.snack(result.message)
                if (result.message == fragment.getString(R.string.login_error)) {
                }
            }
        }
    }
}

/*
 * Reacts to saving one item to the basket. The server message is shown in a snackbar for every
 * code. On code 200 the basket badge is updated as well.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.data.dto.Response
import com.galtano.okay.util.snack
import rx.functions.Action1

class SaveBasketResponseHandler<T>(private val owner: WastrelSaveToBasketAction) : Action1<T> {

    override fun call(result: T) {
        handleSaveBasketResponse(result as Response)
    }

    fun handleSaveBasketResponse(result: Response) {
        when (result.code) {
            200 -> {
                owner.fragment.view.findViewById<RecyclerView>(R.id.rv_wastrel_right).snack(result.message)
                val txt = owner.fragment.getBasketOf().hintView.text
                // A blank badge holds no number to add to, so the full count is reloaded;
                // otherwise "4" becomes "5" locally.
                if (txt.isNullOrBlank()) {
                    owner.fragment.reloadBasket()
                } else {
                    owner.fragment.getBasketOf().hintView.text = (owner.fragment.getBasketOf().hintView.text.toString()
                            .toInt() + 1).toString()
                }
            }
            else -> owner.fragment.view.findViewById<RecyclerView>(R.id.rv_wastrel_right).snack(result.message)
        }
    }
}

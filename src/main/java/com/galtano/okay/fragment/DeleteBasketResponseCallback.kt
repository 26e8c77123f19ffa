/*
 * Shows the server's message from a delete-basket reply in a snackbar on the delete button, and it
 * reaches the basket fragment through the click handler that created it.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.Response
import com.galtano.okay.util.snack
import kotlinx.android.synthetic.main.fragment_basket.*
import rx.functions.Action1

class DeleteBasketResponseCallback(private val fragment: BasketDeleteClick) : Action1<Response> {
    override fun call(result: Response) {
        handleDeleteResponse(result)
    }

    fun handleDeleteResponse(result: Response) {
        when (result.code) {
            200 -> fragment.fragment.btn_delete_basket.snack(result.message)
            else -> fragment.fragment.btn_delete_basket.snack(result.message)
        }
    }
}

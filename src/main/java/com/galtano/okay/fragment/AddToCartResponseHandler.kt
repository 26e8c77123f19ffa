/*
 * Handles the server's reply to adding goods to the cart. The message is shown whatever the code.
 * Only code 200 starts a cart reload, which updates owner.fragment's count through
 * CartResponseHandler.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.Response
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.snack
import rx.functions.Action1

/**
 * Tells the answer of the server; once the goods are in the cart, the cart count is asked again.
 */
class AddToCartResponseHandler(private val owner: AddToCartClickHandler) : Action1<Response> {

    override fun call(response: Response) {
        // view is null once the fragment's view is gone, and then no message is shown.
        owner.fragment.view?.snack(response.message)
        if (response.code == 200) {
            SoundModel.getCart(getCustomerId())
                    .subscribe(CartResponseHandler(owner.fragment), FunctionAction(PrintlnFunction))
        }
    }
}

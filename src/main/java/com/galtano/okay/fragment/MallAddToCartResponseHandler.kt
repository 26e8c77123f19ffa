/*
 * Handles the server reply to an add-to-cart request from the mall list: success opens the cart
 * screen, and any other code shows the server's message in a snackbar.
 */
package com.galtano.okay.fragment

import com.galtano.okay.activity.CartActivity
import com.galtano.okay.data.dto.Response
import com.galtano.okay.util.snack
import kotlinx.android.synthetic.main.fragment_mall.*
import org.jetbrains.anko.startActivity
import rx.functions.Action1

internal class MallAddToCartResponseHandler(val owner: MallGoodsAddToCartListener) : Action1<Response> {
    override fun call(o: Response) = handleResponse(o)

    fun handleResponse(it: Response) {
        when (it.code) {
            // Only code 200 counts as success; owner.owner reaches the fragment through the cart
            // listener and its adapter provider.
            200 -> owner.owner.fragment.activity.startActivity<CartActivity>()
            else -> owner.owner.fragment.rv_mall.snack(it.message)
        }
    }
}

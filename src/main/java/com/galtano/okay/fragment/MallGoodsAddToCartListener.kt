/*
 * Adds a tapped mall item to the cart. For logged-in users it posts one unit through SoundModel
 * with the stored customer id and token, and the reply goes to MallAddToCartResponseHandler.
 * Everyone else is sent to the login screen.
 */
package com.galtano.okay.fragment

import com.orhanobut.hawk.Hawk
import com.galtano.okay.activity.LoginActivity
import com.galtano.okay.data.dto.CartPost
import com.galtano.okay.data.dto.MallBean.DataEntity.GoodsEntity
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import org.jetbrains.anko.startActivity

/**
 * The owner reference gives the response handler and the login branch a path back to the fragment.
 */
internal class MallGoodsAddToCartListener(val owner: MallFragmentAdapterProvider) : Function1<GoodsEntity, Unit> {
    override fun invoke(it: GoodsEntity) = addToCart(it)

    fun addToCart(it: GoodsEntity) {
        // users without a stored "login" entry are sent to the login screen
        when (Hawk.contains("login")) {
            true -> {
                val model = SoundModel
                val id = it.id
                val commodity = CartPost.Commodity(id)
                val customerId = getCustomerId()
                val token = getToken()
                // Builds a one-element request with quantity 1 for the tapped item; for an item
                // with id 42, this is a single CartPost for commodity 42.
                val posts = arrayOf(CartPost(commodity, 1, customerId, token))
                // saveToCart takes a list, so the one-element array is passed as a list view.
                val observable = model.saveToCart(posts.asList())
                val handler = MallAddToCartResponseHandler(this)
                // Errors go to PrintlnFunction, which only prints them; success goes to the
                // response handler.
                observable.subscribe(handler, FunctionAction(PrintlnFunction))
            }
            else -> owner.fragment.activity.startActivity<LoginActivity>()
        }
    }
}

/*
 * Saves one unit of a picked recycling item to the basket through SoundModel, tagged with the
 * current customer id and token. The result goes to SaveBasketResponseHandler and errors go to
 * FunctionAction wrapping PrintlnFunction.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.BasketPost
import com.galtano.okay.data.dto.RecData
import com.galtano.okay.data.dto.RecyclingMaterial
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken

class WastrelSaveToBasketAction(val fragment: WastrelFragment) : Function1<RecData, Unit> {

    override fun invoke(rec: RecData) {
        saveRecToBasket(rec)
    }

    fun saveRecToBasket(recData: RecData) {
        // Redraws the right list before the request is sent.
        fragment.rightAdapter?.notifyDataSetChanged()
        SoundModel.saveToBasket(listOf(BasketPost(RecyclingMaterial(recData.id), number = 1,
                customerId = getCustomerId(),
                token = getToken()))
        ).subscribe(SaveBasketResponseHandler(this), FunctionAction<Throwable>(PrintlnFunction))
    }
}

/*
 * Submit click that sends the token, business type, order id and chosen stars to
 * SoundModel.evaluate. Results go to EstimateSubmitAction and errors to a println handler.
 */
package com.galtano.okay.activity

import android.view.View

import com.galtano.okay.data.dto.EvaluateUpdate
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getToken

class EstimateSubmitClick(val activity: EstimateActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        submitEvaluate(view)
    }

    private fun submitEvaluate(view: View?) {
        val observable = SoundModel.evaluate(EvaluateUpdate(
                getToken(), activity.bizType, activity.orderId, activity.stars))
        observable.subscribe(
                EstimateSubmitAction(this),
                FunctionAction(PrintlnFunction)
        )
    }
}

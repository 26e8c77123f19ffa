/*
 * Handles the evaluation submit response: code 200 shows a toast and closes the EstimateActivity,
 * while any other code shows the server message in a snackbar anchored on the submit button.
 */
package com.galtano.okay.activity

import android.widget.Button

import com.galtano.okay.R
import com.galtano.okay.data.dto.Response
import com.galtano.okay.util.snack

import org.jetbrains.anko.toast

import rx.functions.Action1

class EstimateSubmitAction(val owner: EstimateSubmitClick) : Action1<Any> {
    override fun call(t: Any) {
        handleResponse(t as Response)
    }

    private fun handleResponse(response: Response) {
        when (response.code) {
            200 -> {
                owner.activity.toast("")
                owner.activity.finish()
            }
            else -> (owner.activity.findViewById(R.id.btn_submit_estimate) as Button).snack(response.message)
        }
    }
}

/*
 * Success path of the bag-save subscription. Code 200 clears the fragment back stack and shows a
 * ConfirmFragment carrying the bag fragment's date and time. Any other code shows the server
 * message in a snackbar on the submit button and re-enables the button so the user can try again.
 */
package com.galtano.okay.fragment

import android.support.v4.app.FragmentManager
import android.widget.Button

import com.galtano.okay.R
import com.galtano.okay.data.dto.Response
import com.galtano.okay.util.justReplace
import com.galtano.okay.util.snack

import org.jetbrains.anko.support.v4.withArguments

import rx.functions.Action1

internal class SaveBagResponseCallback<T>(private val submitHandler: SubmitBagHandler) : Action1<Any?> {
    override fun call(o: Any?) {
        handleSaveResponse(o as Response)
    }

    fun handleSaveResponse(response: Response) {
        when (response.code) {
            200  -> {
              // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack
              // entry before the confirm screen replaces the container.
              submitHandler.fragment.fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                submitHandler.fragment.justReplace(R.id.frame_container, ConfirmFragment().withArguments(
                    "date" to submitHandler.fragment.date, "time" to submitHandler.fragment.time
                )
                )

            }
            else -> {
                // The submit button is used as the snackbar's anchor view.
                submitHandler.fragment.requireView().findViewById<Button>(R.id.btn_submit_bag).snack(response.message)
                submitHandler.fragment.requireView().findViewById<Button>(R.id.btn_submit_bag).isEnabled = true
                response.message.equals(submitHandler.fragment.getString(R.string.login_error))
            }
        }
    }
}

/*
 * Handles the server's reply to a booking submission. Code 200 dismisses the loading dialog,
 * clears the whole back stack and shows ConfirmFragment with the booking's date and time; any
 * other code restores the submitting flag, marks the dialog failed and shows the server message on
 * the submit button.
 */
package com.galtano.okay.fragment

import android.support.v4.app.FragmentManager
import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.data.dto.Response
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.replaceAndStack
import com.galtano.okay.util.showFailure
import com.galtano.okay.util.snack
import org.jetbrains.anko.support.v4.withArguments
import rx.functions.Action1

/** 处理提交结果 */
class SubmitSuccessCallback(private val submitListener: SubmitBookingClick,
                            private val loadingDialog: LoadingDialog) : Action1<Response>
{
	override fun call(response: Response)
	{
		handleResponse(response)
	}

	private fun handleResponse(response: Response)
	{
		when (response.code)
		{
			200 ->
			{
				loadingDialog.dismiss()
				// A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so
				// nothing stacked before this point remains beneath the confirmation screen.
				submitListener.fragment.fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
				submitListener.fragment.replaceAndStack(R.id.fragment_container, ConfirmFragment()
					.withArguments("date" to submitListener.fragment.getDate(), "time" to submitListener.fragment.getTime()))
			}
			else ->
			{
				BookingFragment.setSubmitting(submitListener.fragment, true)
				loadingDialog.showFailure("")
				submitListener.fragment.view!!.findViewById<Button>(R.id.btn_submit_booking).snack(response.message)
			}
		}
	}
}

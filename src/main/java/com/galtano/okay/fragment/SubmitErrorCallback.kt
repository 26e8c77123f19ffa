/*
 * Handles a failed booking submission: switches the loading dialog to its failure state, prints
 * the stack trace and sets the fragment's submitting flag back to true, undoing the false that
 * SubmitBookingClick set before sending.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.showFailure
import rx.functions.Action1

/** 提交失败 */
class SubmitErrorCallback(private val submitListener: SubmitBookingClick,
                          private val loadingDialog: LoadingDialog) : Action1<Throwable>
{
	override fun call(error: Throwable)
	{
		handleError(error)
	}

	private fun handleError(error: Throwable)
	{
		loadingDialog.showFailure("")
		error.printStackTrace()
		BookingFragment.setSubmitting(submitListener.fragment, true)
	}
}

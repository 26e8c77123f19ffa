/*
 * Validates the booking form and sends it as a SubmitBasket through SoundModel.orderWastrel,
 * handing the reply to SubmitSuccessCallback and errors to SubmitErrorCallback. The fragment's
 * submitting flag is set to false before the request goes out, and either callback sets it back to
 * true when the submission fails. The same loading dialog is passed to both callbacks, which close
 * it or switch it to a failure state.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.galtano.okay.R
import com.galtano.okay.data.dto.LarClientUserAddress
import com.galtano.okay.data.dto.RecyclingImg
import com.galtano.okay.data.dto.SubmitBasket
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.showSuccess
import com.galtano.okay.util.snack

/** 提交回收数据 */
class SubmitBookingClick(internal val fragment: BookingFragment) : (View) -> Unit
{
	override fun invoke(view: View)
	{
		onSubmitClick(view)
	}

	private fun onSubmitClick(view: View)
	{
		// The description is copied from the text field on every tap, before validation, so the
		// fragment holds it even when submission is refused.
		fragment.setDescription(fragment.view!!.findViewById<EditText>(R.id.et_description_booking).text.toString())
		if (fragment.getName().isNotBlank() && fragment.getAddress().isNotBlank())
		{
			// An image URL equal to "isUpload" is treated as an upload still in progress, so the
			// user is asked to wait and nothing is sent.
			if (fragment.getImageUrl() == "isUpload")
			{
				fragment.view!!.findViewById<Button>(R.id.btn_submit_booking).snack(R.string.pic_upload)
				return
			}
			// When canSubmit is false nothing is sent and no message is shown.
			if (BookingFragment.canSubmit(fragment))
			{
				BookingFragment.setSubmitting(fragment, false)
				val loadingDialog = LoadingDialog(fragment.context!!, LoadingDialog.PROGRESS_TYPE)
				loadingDialog.showSuccess("")
				val basket = SubmitBasket(fragment.getName(), Constant.APP, Constant.SOURCE, fragment.getPhone(),
					getCustomerId(), getCityId(), getToken(), LarClientUserAddress(fragment.getAddress()),
					listOf(RecyclingImg(fragment.getImageUrl())), BookingFragment.getSelectedItems(fragment))
				SoundModel.orderWastrel(basket)
					.subscribe(SubmitSuccessCallback(this, loadingDialog),
						SubmitErrorCallback(this, loadingDialog))
				return
			}
		}
		else
		{
			fragment.view!!.findViewById<Button>(R.id.btn_submit_booking).snack(R.string.field_loss)
		}
	}

}

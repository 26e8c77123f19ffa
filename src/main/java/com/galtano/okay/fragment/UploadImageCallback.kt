/*
 * Handles an image-upload reply: code 200 stores the returned image data on the fragment and hides
 * the upload progress bar; other codes show the server message as a snackbar.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.galtano.okay.R
import com.galtano.okay.data.dto.ImageBean
import com.galtano.okay.util.snack
import rx.functions.Action1

// 上传图片
class UploadImageCallback(private val fragment: BookingFragment) : Action1<ImageBean>
{
	override fun call(bean: ImageBean)
	{
		handleUploadResult(bean)
	}

	private fun handleUploadResult(bean: ImageBean)
	{
		when (bean.code)
		{
			200 ->
			{
				fragment.setUploadedImage(bean.data)
				// Only the success branch hides the progress bar; a failed upload leaves it as it
				// was.
				fragment.view!!.findViewById<ProgressBar>(R.id.pb_booking_loading).visibility = View.GONE
			}
			else -> fragment.view!!.findViewById<ImageView>(R.id.iv_uploaded).snack(bean.message)
		}
	}
}

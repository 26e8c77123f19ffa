package com.galtano.okay.fragment

import android.app.Activity
import android.view.View
import com.galtano.okay.activity.ContactActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.startActivityForResult

// 打开联系人选择页面
class OpenContactPickerAltClick(private val fragment: BookingFragment) : (View) -> Unit
{
	override fun invoke(view: View)
	{
		openContactPicker(view)
	}

	private fun openContactPicker(view: View)
	{
		val requestCode = Constant.REQ_CONTACT_CODE
		val params = arrayOf("type" to "choose", "areaType" to 2)
		val activity = fragment.activity as Activity
		activity.startActivityForResult<ContactActivity>(requestCode, *params)
	}
}

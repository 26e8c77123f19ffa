/*
 * Click handler that shows DateDialog with "type" and "category" arguments, targeting the booking
 * fragment so the chosen date can come back to it under REQ_DATE_CODE.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.dialog.DateDialog
import org.jetbrains.anko.support.v4.withArguments

/** 打开日期选择对话框 */
class OpenDatePickerClick(private val fragment: BookingFragment) : (View) -> Unit
{
	override fun invoke(view: View)
	{
		openDatePicker(view)
	}

	private fun openDatePicker(view: View)
	{
		val dateDialog = DateDialog().withArguments(
			"type" to 4, "category" to 2)
		dateDialog.setTargetFragment(fragment, Constant.REQ_DATE_CODE)
		dateDialog.show(fragment.activity!!.supportFragmentManager, "express")
	}
}

/*
 * Receives a TimeSlot response as an Rx Action1. On code 200 it appends the slots to the dialog,
 * binds the dialog's adapter to the time spinner and installs a selection listener. Selecting a
 * spinner row rewrites that slot's date into dash-separated form, loads the slot's times into the
 * wheel picker and preselects the first. This keeps the dialog's date and time ready for the
 * confirm handler. Any other code calls snack on the wheel with the response message.
 */
package com.galtano.okay.dialog

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.galtano.okay.R
import com.galtano.okay.data.dto.TimeSlot
import com.galtano.okay.toolkit.WheelCurvedPicker
import com.galtano.okay.util.snack
import rx.functions.Action1

internal class TimeSlotCallback(private val dialog: DateDialog): Action1<Any?>
{
    override fun call(any: Any?)
    {
        // The unchecked cast throws ClassCastException if anything other than a TimeSlot is
        // emitted.
        handleTimeSlot(any as TimeSlot)
    }

    fun handleTimeSlot(bean: TimeSlot)
    {
        when(bean.code)
        {
            200 ->
            {
                dialog.timeSlots.addAll(bean.getData())
                dialog.view!!.findViewById<Spinner>(R.id.spinner_time_picker).adapter = dialog.dateAdapter
                dialog.view!!.findViewById<Spinner>(R.id.spinner_time_picker).onItemSelectedListener = object : AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener
                {
                    override fun onNothingSelected(parent: AdapterView<*>?)
                    {

                    }

                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
                    {
                        dialog.position = position
                        // Turns the 年 and 月 markers into dashes and drops 日, so year-month-day
                        // text becomes dash-separated before trimming.
                        dialog.date = dialog.timeSlots[position].date.replace("年", "-").replace("月", "-").replace("日", "").trim()
                        val list = dialog.timeSlots[position].timeVal.map { it.time }
                        // Takes the slot's first time as the default, matching wheel index 0; a
                        // slot with no times throws here.
                        dialog.time = list[0]
                        dialog.view!!.findViewById<WheelCurvedPicker>(R.id.wheel).setData(list)
                        dialog.view!!.findViewById<WheelCurvedPicker>(R.id.wheel).setItemIndex(0)
                        dialog.view!!.findViewById<WheelCurvedPicker>(R.id.wheel).setCurrentTextColor(dialog.resources.getColor(R.color.green_13))
                    }

                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
                    {

                    }
                }
            }
            else -> dialog.view!!.findViewById<WheelCurvedPicker>(R.id.wheel).snack(bean.message)
        }
    }
}

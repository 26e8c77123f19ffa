/*
 * Handles the date dialog's confirm click. Once a time has been chosen, it puts the dialog's time
 * and date into an Intent under "time" and "date", passes it to the target fragment's
 * onActivityResult with RESULT_OK, and closes the dialog.
 */
package com.galtano.okay.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.util.snack

internal class ConfirmClickFunction(private val dialog: DateDialog): Function1<View?, Unit>
{
    override fun invoke(view: View?)
    {
        onConfirmClick(view)
    }

    private fun onConfirmClick(view: View?)
    {
        // With a null or empty time, snack is called on the confirm button, and the dialog stays
        // open without sending a result.
        if (dialog.time.isNullOrEmpty())
        {
            dialog.view!!.findViewById<Button>(R.id.btn_sure_date).snack("")
        }
        else
        {
            val intent = Intent()
            intent.putExtra("time", dialog.time)
            intent.putExtra("date", dialog.date)
            dialog.targetFragment!!.onActivityResult(dialog.targetRequestCode, Activity.RESULT_OK, intent)
            dialog.dismiss()
        }
    }
}

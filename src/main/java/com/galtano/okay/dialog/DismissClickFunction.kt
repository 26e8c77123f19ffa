/*
 * Closes the date dialog when invoked as a click handler and ignores the clicked view.
 */
package com.galtano.okay.dialog

import android.view.View

internal class DismissClickFunction(private val dialog: DateDialog): Function1<View?, Unit>
{
    override fun invoke(view: View?)
    {
        onCancelClick(view)
    }

    private fun onCancelClick(view: View?) = dialog.dismiss()
}

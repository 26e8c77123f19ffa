/*
 * Handles the delete result for DeleteContactClickListener and reaches the edit fragment through
 * it. Both outcomes show a snackbar on the save button.
 */
package com.galtano.okay.fragment

import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.data.dto.Response
import com.galtano.okay.util.snack
import rx.functions.Action1

/**
 * Notifies on the save button and leaves the screen when the contact was deleted.
 */
class DeleteContactResponseHandler(private val handler: DeleteContactClickListener) : Action1<Response> {

    override fun call(t: Response) = handleResponse(t)

    private fun handleResponse(response: Response) {
        when (response.code) {
            200 -> {
                handler.fragment.requireView().findViewById<Button>(R.id.btn_save_edit).snack("")
                // Only a 200 leaves the edit screen by popping the back stack; any other code
                // keeps the user on it.
                handler.fragment.fragmentManager.popBackStack()
            }
            else -> {
                handler.fragment.requireView().findViewById<Button>(R.id.btn_save_edit).snack("")
            }
        }
    }

}

/*
 * Handles the save result for SaveContactClickHandler through its fragment's dialog. A 200 shows
 * an alert and pops the back stack; any other code shows a failure.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.Response
import com.galtano.okay.util.showAlert
import com.galtano.okay.util.showFailure
import rx.functions.Action1

/**
 * Closes the edit screen when the contact was saved, otherwise shows a failure.
 */
class EditContactResponseHandler(private val handler: SaveContactClickHandler) : Action1<Response> {

    override fun call(t: Response) = handleResponse(t)

    private fun handleResponse(response: Response) {
        // Only code 200 counts as saved, and every other code stays on the edit screen.
        when (response.code) {
            200 -> {
                handler.fragment.dialog.showAlert("")
                handler.fragment.fragmentManager.popBackStack()
            }
            else -> {
                handler.fragment.dialog.showFailure("")
            }
        }
    }

}

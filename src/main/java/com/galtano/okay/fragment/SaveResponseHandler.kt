/*
 * Handles the server reply to a profile save: code 200 shows a snack on the save button and pops
 * the back stack, and any other code shows the reply's message.
 */
package com.galtano.okay.fragment

import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.data.dto.Response
import com.galtano.okay.util.snack
import rx.functions.Action1

class SaveResponseHandler(val saveClickHandler: SaveClickHandler) : Action1<Response> {
    override fun call(t: Response) {
        handleSaveResponse(t)
    }
    fun handleSaveResponse(response: Response) {
        with<Response, Unit>(response) {
            when (code) {
                200 -> saveClickHandler.fragment.apply {
                    saveClickHandler.fragment.requireView().findViewById<Button>(R.id.btn_save_personal).snack("")
                    // fragmentManager is force-unwrapped, so the fragment must still be attached
                    // when the reply arrives.
                    fragmentManager!!.popBackStack()
                }
                else -> saveClickHandler.fragment.requireView().findViewById<Button>(R.id.btn_save_personal).snack(message)
            }
        }
    }
}

/*
 * Handles the server reply to an add-contact request: code 200 reports success on the fragment's
 * dialog and pops the back stack to leave the screen, and any other code shows a failure.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.Response
import com.galtano.okay.util.showAlert
import com.galtano.okay.util.showFailure
import rx.functions.Action1

class AddContactResponseHandler<in T>(
        private val parent: SaveContactClickHandler
) : Action1<Any?> {

    /**
     * Casts the emitted value to Response, so any other type throws ClassCastException.
     */
    override fun call(t: Any?) {
        t as Response
        handleAddResponse(t)
    }

    fun handleAddResponse(response: Response) {
        when (response.code) {
            200 -> {
                parent.fragment.dialog.showAlert("添加成功")
                parent.fragment.fragmentManager.popBackStack()
            }

            else -> parent.fragment.dialog.showFailure("添加失败")
        }
    }

}

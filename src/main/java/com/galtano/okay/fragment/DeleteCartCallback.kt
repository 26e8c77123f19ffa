/*
 * Receives the reply to a cart delete request and shows its message as a snack on the delete
 * button, for any response code.
 */
package com.galtano.okay.fragment

import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.data.dto.Response
import com.galtano.okay.util.snack
import rx.functions.Action1

internal class DeleteCartCallback(private val owner:DeleteCartClickListener):Action1<Response> {

    override fun call(t: Response) {
        handleResponse(t)
    }

    fun handleResponse(response: Response) {
        when(response.code){
            200->{
                // requireView throws IllegalStateException if the reply arrives after the
                // fragment's view is gone.
                owner.fragment.requireView().findViewById<Button>(R.id.btn_delete_cart).snack(response.message)
            }
            else->{
                owner.fragment.requireView().findViewById<Button>(R.id.btn_delete_cart).snack(response.message)
            }
        }
    }

}

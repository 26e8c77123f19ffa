/*
 * Handles the upload reply: code 200 stores its data in uploadState, which SaveClickHandler later
 * sends, and hides the loading bar; any other code shows the reply's message on the head image.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.galtano.okay.R
import com.galtano.okay.data.dto.ImageBean
import com.galtano.okay.util.snack
import rx.functions.Action1

class UploadResponseHandler(val fragment: PersonalFragment) : Action1<ImageBean> {
    override fun call(t: ImageBean) {
        handleUploadResponse(t)
    }
    fun handleUploadResponse(bean: ImageBean) {
        with<ImageBean, Unit>(bean) {
            when (code) {
                200 -> {
                    // uploadState is updated even when the fragment is not visible, so a later
                    // save still uses the new value; only the view work is guarded.
                    fragment.uploadState = data
                    if(fragment.isVisible){
                        fragment.requireView().findViewById<ProgressBar>(R.id.pb_personal_loading).visibility = View.GONE
                    }
                }
                else -> {
                    if(fragment.isVisible){
                        fragment.requireView().findViewById<ImageView>(R.id.iv_head_personal).snack(message)
                    }
                }
            }
        }
    }
}

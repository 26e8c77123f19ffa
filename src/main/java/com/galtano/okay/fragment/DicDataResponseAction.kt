/*
 * Handles the dictionary response for ExpressFragment. Code 200 appends the entries to dicList;
 * any other code shows the message as a snackbar on the sender layout.
 */
package com.galtano.okay.fragment

import android.widget.LinearLayout
import com.galtano.okay.R
import com.galtano.okay.data.dto.DicData
import com.galtano.okay.data.dto.ResponseWrapper
import com.galtano.okay.util.snack
import org.jetbrains.anko.find
import rx.functions.Action1

class DicDataResponseAction(private val fragment: ExpressFragment) : Action1<ResponseWrapper<DicData>> {
    override fun call(t: ResponseWrapper<DicData>) {
        handleDicData(t)
    }

    private fun handleDicData(t: ResponseWrapper<DicData>) {
        when (t.code) {
            200 -> {
                // This appends rather than replaces, so repeated successful calls add the entries
                // again.
                fragment.dicList.addAll(t.data)
            }
            else -> {
                fragment.view!!.find<LinearLayout>(R.id.ll_sender_express).snack(t.message)
            }
        }
    }
}

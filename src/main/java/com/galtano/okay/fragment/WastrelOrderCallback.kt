/*
 * Rx success callback for paged order loading in WastrelOrderFragment. On code 200 it appends the
 * page's results to resultList, refreshes the adapter, clears isLoading and advances pageNum. Any
 * other code shows the server message in a snackbar on the order list.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.data.dto.WastrelOrderBean
import com.galtano.okay.util.snack
import rx.functions.Action1

class WastrelOrderCallback<T>(private val fragment: WastrelOrderFragment) : Action1<T> {
    override fun call(t: T) = handleResponse(t as WastrelOrderBean)

    fun handleResponse(body: WastrelOrderBean) {
        when (body.code) {
            200 -> with(fragment) {
                resultList.addAll(body.data.result)
                adapter.notifyDataSetChanged()
                isLoading = false
                pageNum++
            }
            else -> {
                (fragment.view?.findViewById(R.id.rv_recycler) as RecyclerView).snack(body.message)
                // When the message equals the login_error string, the list is emptied and redrawn,
                // so no orders stay on screen after that error.
                if (body.message == fragment.getString(R.string.login_error)) {
                    fragment.resultList.clear()
                    fragment.adapter.notifyDataSetChanged()
                }
            }
        }
    }
}

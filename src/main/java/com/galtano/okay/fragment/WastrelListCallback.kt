/*
 * Rx success callback for the WastrelFragment's list request. It casts the emitted value to a
 * ResponseWrapper of RecListData. On code 200 it appends the data to the fragment's recList, marks
 * the first entry checked, refreshes both adapters and reloads the basket. Any other code shows
 * the server message in a snackbar on the left list.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.data.dto.RecListData
import com.galtano.okay.data.dto.ResponseWrapper
import com.galtano.okay.util.snack
import rx.functions.Action1

class WastrelListCallback<T>(private val fragment: WastrelFragment) : Action1<T> {
    override fun call(t: T) = handleRecList(t as ResponseWrapper<RecListData>)

    fun handleRecList(result: ResponseWrapper<RecListData>) {
        when (result.code) {
            200 -> {
                with(fragment) {
                    // This appends rather than replaces, so each later success adds to the entries
                    // already in the list.
                    recList.addAll(result.data)
                    try {
                        // Index 0 throws when recList is still empty after the append, and that
                        // exception is only printed.
                        recList[0].checked = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    leftAdapter?.notifyDataSetChanged()
                    rightAdapter?.notifyDataSetChanged()
                    reloadBasket()
                }
            }
            else -> (fragment.view?.findViewById(R.id.rv_wastrel_left) as RecyclerView).snack(result.message)
        }
    }
}

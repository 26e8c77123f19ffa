/*
 * Merges one page of bag records from an Rx response into BagRecordActivity: code 200 appends the
 * rows and advances paging, and any other code shows a snackbar.
 */
package com.galtano.okay.activity

import android.view.View
import com.galtano.okay.R
import com.galtano.okay.data.dto.BagBean
import com.galtano.okay.util.snack
import rx.functions.Action1

class BagResponseHandler(private val activity: BagRecordActivity) : Action1<Any> {
    override fun call(response: Any?) {
        handleBagResponse(response as BagBean)
    }

    /**
     * 处理获取列表的结果
     */
    private fun handleBagResponse(it: BagBean) {
        when (it.code) {
            200 -> {
                activity.list.addAll(it.data.result)
                activity.adapter.notifyDataSetChanged()
                activity.loading = false
                activity.totalCount = it.data.totalCount
                // The page number advances only after a successful load, so a failed request
                // leaves the same page to be requested again.
                activity.page ++
            }
            else -> activity.findViewById<View>(R.id.rv_activity).snack("")
        }
    }
}

/*
 * Handles one page of activity results. On code 200 it appends them to the activity's list,
 * refreshes the adapter, clears the loaded flag and moves to the next page; any other code shows
 * the server message.
 */
package com.galtano.okay.activity

import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.data.dto.ActBean
import com.galtano.okay.util.snack
import rx.functions.Action1

/**
 * Display activities data.
 *
 * @set
 * *  list
 * *  pageNum
 * *  loaded
 */
class DoubleActivityDataCallback<T>(private val activity: DoubleActivity) : Action1<ActBean> {
    override fun call(actBean: ActBean) {
        when (actBean.code) {
            200 -> {
                // This is the same list that DoubleAdapterFactory hands to the adapter, so the
                // refresh below shows the appended items.
                activity.getList().addAll(actBean.data.result)

                activity.getAdapter().refresh()
                activity.setLoaded(false)

                // The page only advances on success, so a failed response leaves it unchanged,
                // e.g. page 2 stays 2.
                activity.setPageNum(activity.getPageNum() + 1)
            }
            else -> (activity.findViewById(R.id.rv_activity) as RecyclerView).snack(actBean.message)
        }
    }
}

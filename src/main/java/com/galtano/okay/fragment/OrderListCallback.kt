/*
 * Handles each DelegateOrderBean delivered through an Rx Action1 for DelegateOrderFragment,
 * appending a successful page to the fragment's list or reporting the failure.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.data.dto.DelegateOrderBean
import com.galtano.okay.util.snack
import org.jetbrains.anko.support.v4.find
import rx.functions.Action1

/**
 * 用于处理返回的数据
 */
internal class OrderListCallback<T>(private val fragment: DelegateOrderFragment) : Action1<DelegateOrderBean> {

    override fun call(bean: DelegateOrderBean) = handleOrderList(bean)

    fun handleOrderList(bean: DelegateOrderBean) {
        val code = bean.code
        when (code) {
            // Code 200 appends the results, refreshes the adapter, clears the loading-more flag
            // and then adds one to pageNum, so pageNum only advances for pages that loaded.
            200 -> {
                fragment.list.addAll(bean.data.result)
                fragment.adapter.notifyDataSetChanged()
                fragment.setLoadingMore(false)
                fragment.pageNum += 1
            }
            else -> {
                // Any other code shows the message in a snackbar on the recycler; the list is
                // emptied only when that message equals the empty string.
                fragment.find<RecyclerView>(R.id.rv_recycler).snack(bean.message)
                if (bean.message == "") {
                    fragment.list.clear()
                    fragment.adapter.notifyDataSetChanged()
                }
            }
        }
    }
}

/*
 * Casts the incoming value to a shop response wrapper and appends its data to the shop activity's
 * list. The adapter is refreshed only when one exists.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.ResponseWrapper
import com.galtano.okay.data.dto.ShopData
import rx.functions.Action1

class ShopDataSubscriber<in T>(private val activity: ShopActivity) : Action1<Any?> {
    override fun call(t: Any?) {
        t.unbox()
    }

    fun Any?.unbox() {
        this as ResponseWrapper<ShopData>
        activity.getList().addAll(data)
        activity.getAdapter()?.refresh()
    }
}

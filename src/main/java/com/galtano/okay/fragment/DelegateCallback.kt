/*
 * Serves where a DelegateOrderBean subscriber is required. It writes the whole bean through
 * println and changes no state.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.DelegateOrderBean
import rx.functions.Action1

/**
 * RecyclerFragment's answer to a page of delegate orders; it holds no list to fill, so it prints the page.
 */
object DelegateCallback : Action1<DelegateOrderBean> {
    override fun call(bean: DelegateOrderBean) = println(bean)
}

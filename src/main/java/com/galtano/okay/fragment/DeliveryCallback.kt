/*
 * Prints each delivery-order page it receives to standard output; a stateless singleton any
 * subscription can share.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.DeliveryOrderBean
import rx.functions.Action1

/**
 * RecyclerFragment's answer to a page of delivery orders; it holds no list to fill, so it prints the page.
 */
object DeliveryCallback : Action1<DeliveryOrderBean> {
    override fun call(bean: DeliveryOrderBean) = println(bean)
}

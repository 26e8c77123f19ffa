/*
 * Prints each express-order page it receives to standard output; a stateless singleton any
 * subscription can share.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.ExpressOrderBean
import rx.functions.Action1

/**
 * RecyclerFragment's answer to a page of express orders; it holds no list to fill, so it prints the page.
 */
object ExpressCallback : Action1<ExpressOrderBean> {
    override fun call(bean: ExpressOrderBean) = println(bean)
}

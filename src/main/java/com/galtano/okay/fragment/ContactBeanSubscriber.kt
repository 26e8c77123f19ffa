/*
 * RxJava Action1 callback that passes the data of each loaded ContactBean to
 * ContactFragment.addContactFor for the held fragment.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.ContactBean
import rx.functions.Action1

class ContactBeanSubscriber(private val fragment: ContactFragment) : Action1<ContactBean> {

    override fun call(bean: ContactBean) {
        onContactLoaded(bean)
    }

    fun onContactLoaded(bean: ContactBean) {
        ContactFragment.addContactFor(fragment, bean.data)
    }
}

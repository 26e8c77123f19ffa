/*
 * Returns a new, empty, mutable list of ExpressData.DataBean on each invocation.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.ExpressData

object EmptyExpressListFactory : () -> ArrayList<ExpressData.DataBean> {

    override fun invoke(): ArrayList<ExpressData.DataBean> {
        return arrayListOf()
    }

}

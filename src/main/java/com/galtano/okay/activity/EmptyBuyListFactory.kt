/*
 * Singleton function value that returns a new, empty mutable list of buy list result items on each
 * call.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.BuyListBean

object EmptyBuyListFactory: () -> ArrayList<BuyListBean.DataBean.ResultBean> {
    override fun invoke(): ArrayList<BuyListBean.DataBean.ResultBean> {
        return createResultList()
    }


    fun createResultList():ArrayList<BuyListBean.DataBean.ResultBean>{
        return arrayListOf<BuyListBean.DataBean.ResultBean>()
    }

}

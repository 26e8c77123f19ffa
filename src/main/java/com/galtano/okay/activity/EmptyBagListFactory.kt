/*
 * Function object that creates a fresh, empty ArrayList of bag results on every call.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.BagBean
import java.util.ArrayList

object EmptyBagListFactory : () -> ArrayList<BagBean.DataBean.ResultBean> {

  override fun invoke(): ArrayList<BagBean.DataBean.ResultBean> = ArrayList<BagBean.DataBean.ResultBean>()

}

/*
 * Supplies a fresh, empty mutable list of basket entries on each call.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.BasketBean

object BasketListSupplier : Function0<ArrayList<BasketBean.DataEntity>>  {

    override fun invoke() = ArrayList<BasketBean.DataEntity>()
}

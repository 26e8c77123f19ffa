/*
 * Supplies a fresh, empty mutable list of cart entries on each call.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.CartBean

object CartListSupplier : Function0<ArrayList<CartBean.DataEntity>>  {

    override fun invoke() = ArrayList<CartBean.DataEntity>()
}

/*
 * Singleton supplier that returns a new, empty, mutable CouponData list on every call.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.CouponData

object EmptyCouponListFactory : () -> ArrayList<CouponData> {
    override fun invoke(): ArrayList<CouponData> = createList()

    fun createList(): ArrayList<CouponData> = ArrayList()
}

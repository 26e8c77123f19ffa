/*
 * Builds a CouponAdapter from CouponActivity's list and type, read when invoked rather than when
 * the factory is created.
 */
package com.galtano.okay.activity

import com.galtano.okay.adapter.CouponAdapter

class CouponAdapterFactory(private val activity: CouponActivity) : () -> CouponAdapter {

    override fun invoke(): CouponAdapter = createAdapter()

    fun createAdapter(): CouponAdapter = CouponAdapter(activity, activity.list, activity.type)

}

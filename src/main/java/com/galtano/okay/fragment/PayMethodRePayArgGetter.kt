/*
 * Supplier that reads the repay Parcelable from the PayMethodFragment's arguments and returns null
 * when that key was not passed.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.RePayBean

internal class PayMethodRePayArgGetter(private val payMethodFragment: PayMethodFragment) : () -> RePayBean? {
    override fun invoke(): RePayBean? {
        return getRePayBean()
    }

    fun getRePayBean(): RePayBean? {
        return payMethodFragment.arguments.getParcelable<RePayBean>("repay")
    }
}

/*
 * Supplier that reads the freeBuy Parcelable from the PayMethodFragment's arguments and yields
 * null when that key was not passed.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.FreeBuy

internal class PayMethodFreeBuyArgGetter(private val payMethodFragment: PayMethodFragment) : () -> FreeBuy? {
    override fun invoke(): FreeBuy? {
        return getFreeBuy()
    }

    fun getFreeBuy(): FreeBuy? {
        return payMethodFragment.arguments.getParcelable<FreeBuy>("freeBuy")
    }
}

/*
 * Reads the parcelable stored under the "freeBuy" key from the pay activity's current intent at
 * call time, or null when absent.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.FreeBuy

class FreeBuyExtraProvider(private val activity: PayMethodActivity): () -> FreeBuy? {
    override fun invoke() = getFreeBuyExtra()

    fun getFreeBuyExtra(): FreeBuy? {
        return activity.intent.getParcelableExtra("freeBuy")
    }
}

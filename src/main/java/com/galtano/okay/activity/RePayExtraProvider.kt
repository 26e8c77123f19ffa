/*
 * Reads the parcelable stored under the "repay" key from the pay activity's current intent, or
 * null when absent.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.RePayBean

class RePayExtraProvider(private val activity: PayMethodActivity): () -> RePayBean? {
    override fun invoke() = getRepayExtra()

    fun getRepayExtra(): RePayBean? {
        return activity.intent.getParcelableExtra("repay")
    }
}

/*
 * Returns the extras bundle of the pay activity's current intent, or null when the intent carries
 * none.
 */
package com.galtano.okay.activity

import android.os.Bundle

class IntentExtrasProvider(private val activity: PayMethodActivity): () -> Bundle? {
    override fun invoke() = getIntentExtras()

    fun getIntentExtras(): Bundle? {
        return activity.intent.extras
    }
}

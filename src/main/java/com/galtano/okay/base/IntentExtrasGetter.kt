/*
 * Supplier returning the extras of the activity's current intent, possibly null.
 */
package com.galtano.okay.base

import android.os.Bundle

internal class IntentExtrasGetter(private val activity: BaseActivity) : () -> Bundle? {
    override fun invoke(): Bundle? {
        return activity.intent.extras
    }
}

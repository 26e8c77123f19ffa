/*
 * Returns the epoch time in milliseconds one day (86,400,000 ms) after the moment of the call.
 */
package com.galtano.okay.fragment

import java.util.concurrent.TimeUnit

internal object ExpiryTimeProvider : () -> Long {
    override fun invoke(): Long {
        return computeExpiryTime()
    }

    fun computeExpiryTime(): Long {
        return System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
    }
}

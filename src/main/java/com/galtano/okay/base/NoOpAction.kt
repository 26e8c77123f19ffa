/*
 * Singleton no-argument action whose invocation does nothing.
 */
package com.galtano.okay.base

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No Op
    }
}

/*
 * Singleton Rx callback that accepts any Response, including null, and does nothing with it.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.Response

internal object NoOpResponseAction : rx.functions.Action1<Response?> {
    override fun call(o: Response?) {
        handleResponse(o)
    }

    fun handleResponse(response: Response?) {
    }
}

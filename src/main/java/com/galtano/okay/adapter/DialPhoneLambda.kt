/*
 * Turns a two-int item callback into a phone call: invoke forwards to dialPhone, which ignores
 * both ints and starts an ACTION_CALL intent through host.context.
 */
package com.galtano.okay.adapter

import android.content.Intent
import android.net.Uri

class DialPhoneLambda(
    private val host: ContextHolder
) : Function2<Int, Int, Unit> {

    override fun invoke(position: Int, viewType: Int) {
        dialPhone(position, viewType)
    }

    fun dialPhone(position: Int, viewType: Int) {
        val intent = Intent(Intent.ACTION_CALL,
                Uri.parse(""))
        host.context.startActivity(intent)
    }
}

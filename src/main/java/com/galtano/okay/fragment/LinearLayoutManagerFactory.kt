/*
 * Each call creates a new LinearLayoutManager with the consume-point fragment's context as read at
 * that moment, null if not yet attached.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager

internal class LinearLayoutManagerFactory(private val fragment:ConsumePointFragment):()-> LinearLayoutManager {
    override fun invoke(): LinearLayoutManager {
        return createLayoutManager()
    }

    fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(fragment.context)
    }

}

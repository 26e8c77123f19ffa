/*
 * Supplier that builds a new LinearLayoutManager, vertical by default, on the WastrelFragment's
 * context each time it is invoked.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager

class WastrelLayoutFactory(private val fragment: WastrelFragment) : () -> LinearLayoutManager {
    override fun invoke(): LinearLayoutManager = createLayoutManager()

    fun createLayoutManager() = LinearLayoutManager(fragment.context)
}

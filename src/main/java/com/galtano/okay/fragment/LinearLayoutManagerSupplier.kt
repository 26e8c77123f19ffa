/*
 * Creates a new LinearLayoutManager bound to the fragment's current context on each call.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager

class LinearLayoutManagerSupplier(private val fragment: WastrelFragment)
    : Function0<LinearLayoutManager> {

    override fun invoke() = LinearLayoutManager(fragment.context)
}

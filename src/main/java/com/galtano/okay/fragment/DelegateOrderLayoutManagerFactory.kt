/*
 * Builds a vertical LinearLayoutManager on the fragment's context each time it is invoked. It can
 * be passed wherever a () -> LinearLayoutManager is expected.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager

internal class DelegateOrderLayoutManagerFactory(private val fragment: DelegateOrderFragment) : ()-> LinearLayoutManager {

    override fun invoke(): LinearLayoutManager = createLayoutManager()

    fun createLayoutManager(): LinearLayoutManager =
            LinearLayoutManager(fragment.context)
}

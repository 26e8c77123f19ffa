/*
 * Builds a fresh vertical LinearLayoutManager for the delivery-order list on every invocation,
 * from the fragment's context at that moment.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager

class DeliveryOrderLayoutManagerFactory(
        private val fragment: DeliveryOrderFragment
) : () -> LinearLayoutManager {

    override fun invoke(): LinearLayoutManager {
        // Uses fragment.context, so it must be called while the fragment is attached.
        return LinearLayoutManager(fragment.context)
    }

}

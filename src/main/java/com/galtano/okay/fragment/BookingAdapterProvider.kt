/*
 * Creates a new BookingAdapter over the booking fragment's list on each call, and invoke only
 * delegates to createAdapter.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.BookingAdapter

class BookingAdapterProvider(private val fragment: BookingFragment) : () -> BookingAdapter {
    override fun invoke(): BookingAdapter {
        return createAdapter()
    }

    fun createAdapter(): BookingAdapter {
        return BookingAdapter(fragment.list)
    }
}

package com.galtano.okay.activity

import android.support.v7.widget.LinearLayoutManager

/**
 * Initialize the layout manager for the activity list.
 */
class DoubleLayoutManagerFactory(private val activity: DoubleActivity) : () -> LinearLayoutManager {
    override fun invoke(): LinearLayoutManager = LinearLayoutManager(activity)
}

package com.galtano.okay.activity

import android.support.v7.widget.LinearLayoutManager

/**
 * Initialize the layout manager for the bag records.
 */
class BagRecordLayoutManagerFactory(private val activity: BagRecordActivity) : () -> LinearLayoutManager {
    override fun invoke(): LinearLayoutManager = LinearLayoutManager(activity)
}

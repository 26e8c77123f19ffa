/*
 * Creates a vertical LinearLayoutManager with the buy list activity as context, exposed as a
 * no-argument function value.
 */
package com.galtano.okay.activity

import android.support.v7.widget.LinearLayoutManager

class LinearLayoutManagerFactory( private val activity: BuyListActivity) :() -> LinearLayoutManager {

    override fun invoke(): LinearLayoutManager {
       return createLayoutManager()
    }



    fun createLayoutManager():LinearLayoutManager{
        return LinearLayoutManager(activity)
    }
}

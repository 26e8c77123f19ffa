/*
 * Supplies the express-order list with a new LinearLayoutManager on every call; invoke only
 * delegates to createLayoutManager, which can also be called directly.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager

class ExpressOrderLayoutManagerFactory(private val fragment: ExpressOrderFragment) : () -> LinearLayoutManager {
    override fun invoke(): LinearLayoutManager {
        return this.createLayoutManager()
    }

    /**
     * Default LinearLayoutManager: vertical, not reversed, using the fragment's current context.
     */
    fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(fragment.context)
    }
}

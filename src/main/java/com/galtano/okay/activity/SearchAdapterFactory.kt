/*
 * Builds a search results adapter for the search activity, backed by the list that activity
 * returns.
 */
package com.galtano.okay.activity

import com.galtano.okay.adapter.SearchAdapter

class SearchAdapterFactory(private val activity: SearchActivity) : () -> SearchAdapter {
    override fun invoke(): SearchAdapter {
        return SearchAdapter(activity, activity.getList())
    }
}

/*
 * Opens WebViewActivity for a DoubleAdapter row, passing that item's detailUrl under the "url"
 * extra.
 */
package com.galtano.okay.adapter

import com.galtano.okay.activity.WebViewActivity
import org.jetbrains.anko.startActivity

class ActDetailClick(private val owner: DoubleAdapter) {
    fun openDetail(position: Int, viewType: Int) {
        // viewType is not used.
        owner.context.startActivity<WebViewActivity>("url" to owner.items[position].detailUrl)
    }
}

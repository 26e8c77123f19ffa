/*
 * Serves as the ad click callback: it opens WebViewActivity with the tapped ad's detailUrl passed
 * as the "url" extra.
 */
package com.galtano.okay.adapter

import com.galtano.okay.activity.WebViewActivity
import org.jetbrains.anko.startActivity

internal class AdOpenUrlAction(private val owner: MainAdapter) : (Int, Int) -> Unit {

    /**
     * Only position is read: it indexes owner.adList.
     */
    override fun invoke(position: Int, viewType: Int) {

        owner.context.startActivity<WebViewActivity>("url" to owner.adList[position].detailUrl)
    }
}

package com.galtano.okay.adapter

import com.galtano.okay.activity.WebViewActivity
import com.galtano.okay.data.dto.ActBean
import org.jetbrains.anko.startActivity

class ActDetailClick(private val owner: DoubleAdapter) {
    fun openDetail(position: Int, viewType: Int) {
        // The item at position must be an ActBean ResultEntity or the cast throws. viewType is not
        // used.
        owner.context.startActivity<WebViewActivity>("url" to (owner.items[position] as ActBean.DataEntity.ResultEntity).detailUrl)
    }
}

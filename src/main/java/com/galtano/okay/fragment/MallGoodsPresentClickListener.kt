/*
 * Opens the present screen for a tapped mall item.
 */
package com.galtano.okay.fragment

import com.galtano.okay.activity.PresentActivity
import com.galtano.okay.data.dto.MallBean.DataEntity.GoodsEntity
import org.jetbrains.anko.startActivity

internal class MallGoodsPresentClickListener(val owner: MallFragmentAdapterProvider) : Function1<GoodsEntity, Unit> {
    override fun invoke(it: GoodsEntity) = openPresent(it)

    fun openPresent(it: GoodsEntity) {
        // The item travels as the "present" intent extra, so the receiving screen reads it under
        // that key.
        owner.fragment.activity.startActivity<PresentActivity>("present" to it)
    }
}

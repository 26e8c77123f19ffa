/*
 * Applies one loaded page of mall data to the fragment, refreshes the adapter and marks loading as
 * finished.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.MallBean
import rx.functions.Action1

internal class MallFragmentDataLoadHandler(private val fragment: MallFragment) : Action1<MallBean> {
    override fun call(o: MallBean) = handleData(o)

    fun handleData(it: MallBean) {
        fragment.mList2.addAll(it.data.moneysList)
        fragment.pList2.addAll(it.data.pointsList)
        // Only points goods are appended to the displayed list; money goods go to mList2 alone.
        fragment.goodsList.addAll(it.data.pointsList)
        fragment.adapter.notifyDataSetChanged()
        fragment.isLoading = false
        // num advances once per successful load.
        fragment.num++
    }

}

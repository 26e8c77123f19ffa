package com.galtano.okay.fragment

import com.galtano.okay.data.dto.AdBean
import rx.functions.Action1

class AdLoadHandler(
        private val fragment : MainFragment
) : Action1<AdBean> {

    override fun call(adBean: AdBean) {
        appendAds(adBean)
    }

    // Appends the loaded page and advances to the next one
    private fun appendAds(adBean: AdBean) {
        fragment.list.addAll(adBean.data.result)
        fragment.adapter.refresh()
        // Reset only after the adapter has refreshed.
        fragment.isLoadingMore = false
        // Incremented even when the result is empty.
        fragment.page++
    }
}

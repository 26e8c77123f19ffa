/*
 * Receives banner records from an Rx subscription and passes their file URLs, in list order, to
 * the Banner view in the fragment's layout.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.data.dto.BannerData
import com.galtano.okay.toolkit.Banner
import rx.functions.Action1

class BannerImagesHandler(
        private val fragment : MainFragment
) : Action1<List<BannerData>> {

    override fun call(datas: List<BannerData>) {
        showBanners(datas)
    }

    private fun showBanners(datas: List<BannerData>) {
        val banner = fragment.requireView().findViewById<Banner>(R.id.banner)
        // An empty list gives an empty array, and requireView() means the fragment's view must
        // already exist.
        banner.setImagesUrl(datas.map { it.fileUrl }.toTypedArray())
    }
}

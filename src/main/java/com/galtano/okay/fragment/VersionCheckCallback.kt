/*
 * Reacts to a version-check response for AccountFragment by either toasting that the app is
 * current or starting a download.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.VersionBean
import org.jetbrains.anko.support.v4.toast
import rx.functions.Action1

internal class VersionCheckCallback(private val fragment: AccountFragment) : Action1<VersionBean> {

    override fun call(bean: VersionBean) = handleVersion(bean)

    fun handleVersion(bean: VersionBean) {
        // Codes other than 200 do nothing. Missing data and versionNo 1 both give the same toast;
        // any other versionNo passes data.url to the fragment's startDownload.
        when (bean.code) {
            200 -> {
                val data = bean.data
                when {
                    data == null -> fragment.toast("已是最新版本")
                    data.versionNo == 1 -> fragment.toast("已是最新版本")
                    else -> fragment.apply {
                        val url = data.url
                        startDownload(url)
                    }
                }
            }
        }
    }
}

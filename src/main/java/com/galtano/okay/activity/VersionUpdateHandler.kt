/*
 * RxJava callback for the version check: when the code is 200 and the data is present with a
 * versionNo other than 1, it passes the activity and data.url to callTel.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.VersionBean
import rx.functions.Action1

class VersionUpdateHandler<T>(private val activity: MainActivity) : Action1<T> {

  override fun call(t: T?) {
    handleVersion(t as VersionBean)
  }

  fun handleVersion(bean: VersionBean) {
    when (bean.code) {
      200 -> {
        val data = bean.data
        // Null data, versionNo equal to 1, or any code other than 200 leads to no action.
        if (data != null && data.versionNo != 1) {
          callTel(activity, data.url)
        }
      }
    }
  }

}

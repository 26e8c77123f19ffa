/*
 * Fills the account screen from a CenterBean response. On code 200 it writes the name, phone,
 * avatar, point and voucher values, the version and the message badge into the fragment's views.
 * On any other code it only shows a toast, and only when the message matches the login_error
 * string. Each view is looked up again through find on the fragment's root view, so this must run
 * on the main thread while the fragment still has a view.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.CenterBean
import com.galtano.okay.util.loadHead
import org.jetbrains.anko.find
import org.jetbrains.anko.toast
import rx.functions.Action1

class AccountCenterAction(val fragment: AccountFragment) : Action1<CenterBean> {
    override fun call(t: CenterBean) {
        handleCenter(t)
    }

    private fun handleCenter(centerBean: CenterBean) {
        when (centerBean.code) {
            200 -> {
                // The as cast throws if data is null or is not a DataEntity, so a 200 response
                // must carry a DataEntity.
                val data = centerBean.data as CenterBean.DataEntity
                fragment.view!!.find<TextView>(R.id.tv_name_account).text = data.name
                fragment.view!!.find<TextView>(R.id.tv_phone_account).text = data.phone
                fragment.view!!.find<ImageView>(R.id.iv_head_account).loadHead(data.img)
                fragment.view!!.find<TextView>(R.id.tv_point_account).text = data.point.toString()
                fragment.view!!.find<TextView>(R.id.tv_coupon_account).text = data.voucher.toString()
                fragment.view!!.find<TextView>(R.id.tv_version).text = data.version
                // A message count of "0" or none hides the badge
                when (data.message.isNullOrEmpty() || data.message == "0") {
                    true -> {
                        fragment.view!!.find<TextView>(R.id.tv_badge_number).visibility = View.GONE
                        fragment.view!!.find<TextView>(R.id.tv_badge_text).visibility = View.GONE
                    }
                    false -> {
                        fragment.view!!.find<TextView>(R.id.tv_badge_text).visibility = View.VISIBLE
                        fragment.view!!.find<TextView>(R.id.tv_badge_number).visibility = View.VISIBLE
                        fragment.view!!.find<TextView>(R.id.tv_badge_number).text = data.message
                    }
                }
            }
            else -> {
                // Other failure messages are dropped silently; for example, code 500 with any text
                // other than login_error shows nothing.
                when (centerBean.message == fragment.getString(R.string.login_error)) {
                    true -> {
                        fragment.activity!!.toast(centerBean.message)
                    }
                    false -> {}
                }
            }
        }
    }

}

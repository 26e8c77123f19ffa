/*
 * Fills PersonalFragment from a loaded user profile: on code 200, each non-null field is stored in
 * the fragment's state and most are also shown in its views; otherwise the reply's message is
 * shown on the head image. This state is what SaveClickHandler later checks and sends, and fields
 * absent from the reply keep their previous fragment values.
 */
package com.galtano.okay.fragment

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.UserBean
import com.galtano.okay.util.loadHead
import com.galtano.okay.util.snack
import rx.functions.Action1

class UserInfoHandler(val personalFragment: PersonalFragment) : Action1<UserBean> {
    override fun call(t: UserBean) {
        showUserInfo(t)
    }
    fun showUserInfo(bean: UserBean) {
        // Unlike the upload handlers, this handler makes no isVisible check, so the fragment's
        // view must exist when it runs or requireView throws.
        when (bean.code) {
            200 -> {
                // A null field is skipped, leaving the fragment's existing value and view text
                // untouched.
                bean.data.iconUrl?.let {
                    personalFragment.apply {
                        uploadState = it
                        requireView().findViewById<ImageView>(R.id.iv_head_personal).loadHead(uploadState)
                    }
                }
                bean.data.name?.let {
                    personalFragment.apply {
                        detail = it
                        requireView().findViewById<EditText>(R.id.et_name_personal).setText(detail)
                    }
                }
                // city is stored but not displayed, and SaveClickHandler reads it only from this
                // state.
                bean.data.cityName?.let {
                    personalFragment.apply {
                        city = it
                    }
                }
                bean.data.address?.let {
                    personalFragment.apply {
                        address = it
                        requireView().findViewById<TextView>(R.id.tv_address_personal).setText(address)
                    }
                }
                bean.data.addressDetail?.let {
                    personalFragment.apply {
                        name = it
                        requireView().findViewById<EditText>(R.id.et_address_detail_personal).setText(name)
                    }
                }
                // Coordinates are taken only as a pair, so a reply with just one of them leaves
                // both unchanged.
                if (bean.data.latitude != null && bean.data.longitude != null) {
                    personalFragment.apply {
                        latitude = bean.data.latitude
                        longitude = bean.data.longitude
                    }
                }
                // phone is only displayed; it is not kept in fragment state and not sent on save.
                bean.data.phone?.let {
                    personalFragment.requireView().findViewById<TextView>(R.id.tv_phone_personal).setText(it)
                }

            }
            else -> personalFragment.requireView().findViewById<ImageView>(R.id.iv_head_personal).snack(bean.message)
        }
    }
}

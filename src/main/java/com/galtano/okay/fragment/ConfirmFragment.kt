/*
 * Shows the date and time passed in its arguments on a success screen. The continue button
 * finishes the host activity, and each resume blanks the activity's shared menu text.
 */
package com.galtano.okay.fragment

import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.base.BaseFragment
import kotlinx.android.synthetic.main.dialog_success.*
import org.jetbrains.anko.onClick

class ConfirmFragment : BaseFragment() {

    override var _title = "提交订单"

    override val fragLayoutId: Int
        get() = R.layout.dialog_success

    override fun initViewCreated() {
        // Without arguments, both fields keep their layout text.
        if (arguments != null) {
            tv_date_success.text = arguments!!.getString("date")
            tv_time_success.text = arguments!!.getString("time")
        }
        btn_continue.onClick { activity!!.finish() }
    }

    override fun onResume() {
        super.onResume()
        activity!!.findViewById<TextView>(R.id.tv_menu).text = ""
    }
}

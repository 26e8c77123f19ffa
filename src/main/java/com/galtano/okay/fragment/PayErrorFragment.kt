/*
 * Shows a failed payment's amount from the "id" and "money" arguments and hooks two click
 * listeners that each receive this fragment.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_payerror.*
import org.jetbrains.anko.onClick

class PayErrorFragment : BaseFragment() {
    override val fragLayoutId: Int
        get() = R.layout.fragment_payerror

    var _id = ""

    var _money = ""

    /**
     * Read-only view of the id, for the listeners that hold this fragment.
     */
    val payId get() = _id

    override fun initViewCreated() {
        // A missing argument becomes the text "null" through toString, not an empty string.
        _id = arguments.getString("id").toString()
        _money = arguments.getString("money").toString()

        tv_pay_error_money.text = _money

        tv_payerror_detail.onClick(PayErrorDetailClickListener(this))

        tv_payerror_home.onClick(PayErrorHomeClickListener(this))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

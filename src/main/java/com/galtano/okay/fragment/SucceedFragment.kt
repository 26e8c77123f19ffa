/*
 * Summary screen of a placed cart order. When the view is created it fills the contact name, the
 * date, the point and money totals and the cart-line list straight from its arguments, and hands
 * the close button to SucceedCloseListener. It keeps no state of its own.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import com.galtano.okay.R
import com.galtano.okay.adapter.EnsureVerticalAdapter
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.CartBean
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.util.fmtInteger
import com.galtano.okay.util.fmtPrice
import kotlinx.android.synthetic.main.fragment_succeed.*
import org.jetbrains.anko.onClick

/**
 * The placed cart order: "list", "date", "point", "money" and "contact" as EnsureFragment sent them.
 */
class SucceedFragment : BaseFragment() {

    override val fragLayoutId: Int
        get() = R.layout.fragment_succeed

    @Suppress("UNCHECKED_CAST")
    override fun initViewCreated() {
        // A missing contact leaves the name empty, because ?. yields null.
        tv_succeed_contact.text = arguments.getParcelable<Contact>("contact")?.userName
        tv_succeed_date.text = arguments.getString("date")
        // An absent total reads as 0.0 and shows as zero.
        tv_succeed_point.text = arguments.getDouble("point").fmtInteger()
        tv_succeed_money.text = arguments.getDouble("money").fmtPrice()
        rv_succeed.layoutManager = LinearLayoutManager(context)
        rv_succeed.adapter = EnsureVerticalAdapter(arguments.getSerializable("list") as List<CartBean.DataEntity>)
        btn_succeed_close.onClick(SucceedCloseListener(this))
    }
}

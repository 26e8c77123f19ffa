/*
 * Lists the customer's cart, keeps separate totals of checked items paid in points and in money,
 * and toggles between submit and delete modes through the activity's menu text. Cart rows live in
 * one list shared with the adapter and the helper classes through the peek and call members. Each
 * change to checks or rows is followed by an adapter refresh and a recount.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.adapter.CartAdapter
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.CartBean
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import kotlinx.android.synthetic.main.fragment_cart.*
import org.jetbrains.anko.onClick

class CartFragment : TableFragment() {

    /**
     * Looked up in the host activity on first use, so the fragment must be attached; onResume
     * makes it visible again each time this fragment returns.
     */
    private val tvMenu by lazy { activity!!.findViewById<TextView>(R.id.tv_menu) }
    private val _list by lazy { ArrayList<CartBean.DataEntity>() }
    /**
     * The factory object serves as the lazy initializer, so the adapter is built once, on first
     * access.
     */
    private val _adapter by lazy(CartAdapterFactory(this))

    override val fragLayoutId: Int
        get() = R.layout.fragment_cart

    override fun onResume() {
        super.onResume()
        tvMenu.visibility = View.VISIBLE
    }

    override fun initViewCreated() {
        fetchList()
        // The menu text shows the action the next tap switches to
        tvMenu.onClick {
            // Any text other than the one toSubmitState sets, including the layout's initial text,
            // leads to submit mode.
            if (tvMenu.text.toString() == "删除") toDeleteState() else toSubmitState()
        }
        btn_delete_cart.onClick {
            DeleteCartClickListener(this)(it)
            // The listener deletes the checked items on the server and in the list; totals are
            // recomputed right after so they drop the removed items.
            _list.removeAll { it.checked }
            _adapter.notifyDataSetChanged()
            summarize()
        }
        btn_ensure_cart.onClick {
            // Totals are refreshed before the listener runs.
            summarize()
            EnsureClickListener(this)(it)
        }
        cb_all_cart.onClick {
            // The checkbox has already toggled when the click arrives, so isChecked is the new
            // state, and it is applied to every row.
            checkAll(cb_all_cart.isChecked)
            _adapter.notifyDataSetChanged()
            summarize()
        }
    }

    override fun initRecyclerView() {
        rv_cart.adapter = _adapter
        rv_cart.layoutManager = LinearLayoutManager(context)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun fetchList() {
        // Load errors are only printed, and the list keeps its current rows.
        addSubscription(SoundModel.getCart(getCustomerId()).subscribe(CartLoadCallback(this), ::println))
    }

    private fun checkAll(checked: Boolean) {
        _list.forEach {
            it.checked = checked
        }
    }

    // Totals of the checked items: payment method 1 is paid in points, 2 in money
    private fun summarize() {
        // Example: checked rows of 2 × 3.5 and 1 × 10.0 paid in points give 17.0. Unchecked rows
        // and other payment methods are skipped, and no match shows 0.0.
        tv_sum_point_cart.text = _list.filter { it.checked && it.commodity.paymentMethod == 1 }.map {
            it.number * it.commodity.unitPrice
        }.fold(0.0) { acc: Double, d: Double ->
            acc + d
        }.toString()
        tv_sum_money_cart.text = _list.filter { it.checked && it.commodity.paymentMethod == 2 }.map {
            it.number * it.commodity.unitPrice
        }.fold(0.0) { acc: Double, d: Double ->
            acc + d
        }.toString()
    }

    private fun toSubmitState() {
        tvMenu.text = "删除"
        btn_ensure_cart.visibility = View.VISIBLE
        btn_delete_cart.visibility = View.GONE
    }

    private fun toDeleteState() {
        tvMenu.text = "取消"
        btn_ensure_cart.visibility = View.GONE
        btn_delete_cart.visibility = View.VISIBLE
    }

    // The names the helpers reach the private members by
    fun peekList() = _list
    fun peekAdapter() = _adapter
    fun peekTvMenu(): TextView = tvMenu
    fun callToSubmitState() = toSubmitState()
    fun callToDeleteState() = toDeleteState()
    fun callCheckAll(checked: Boolean) = checkAll(checked)

    companion object {
        fun peekList(fragment: CartFragment) = fragment._list
        fun peekAdapter(fragment: CartFragment) = fragment._adapter
        fun callSummarize(fragment: CartFragment) = fragment.summarize()
    }
}

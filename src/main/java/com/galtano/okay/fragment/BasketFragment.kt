/*
 * Lists the customer's basket entries in a RecyclerView and switches between a submit mode and a
 * delete mode through the host activity's menu text view. Each resume shows that menu and reloads
 * the basket through BasketLoadCallback. The label text itself records the mode: 取消 means delete
 * mode and 删除 means submit mode. Checkbox state lives in each entry's isChecked, and every click
 * handler calls notifyDataSetChanged afterward so the rows show the change.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.adapter.BasketAdapter
import com.galtano.okay.base.BaseActivity
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.BasketBean
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import kotlinx.android.synthetic.main.fragment_basket.*
import org.jetbrains.anko.onClick

class BasketFragment : TableFragment() {
    /**
     * Looked up in the host's layout on first use, so the host must be a BaseActivity that holds
     * R.id.tv_menu.
     */
    private val tvMenu by lazy { (activity as BaseActivity).findViewById(R.id.tv_menu) as TextView }
    val tv_menu get() = tvMenu
    val list: ArrayList<BasketBean.DataEntity> by lazy { arrayListOf<BasketBean.DataEntity>() }
    val adapter: BasketAdapter by lazy { BasketAdapterFactory(this).createAdapter() }
    override var _title = "回收篮"

    override val fragLayoutId = R.layout.fragment_basket

    override fun onResume() {
        super.onResume()
        ((activity as BaseActivity).findViewById(R.id.tv_menu) as TextView).visibility = View.VISIBLE
        fetchList()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initViewCreated() {
        tvMenu.onClick {
            // Compares the label text, so changing the strings set in toDeleteState or
            // toSubmitState also changes this check.
            if (tvMenu.text.toString() == "取消") {
                //恢复提交功能
                toSubmitState()
                cb_all_basket.isChecked = false
                checkAll(false)
            } else {
                //进入删除状态
                toDeleteState()
            }

            adapter.notifyDataSetChanged()
        }

        btn_delete_basket.onClick {
            BasketDeleteClick(this)(it)
            adapter.notifyDataSetChanged()
        }

        btn_ensure_basket.onClick {
            // Submit mode is restored before EnsureBasketClick runs.
            toSubmitState()
            EnsureBasketClick(this)(it)
            adapter.notifyDataSetChanged()
        }

        cb_all_basket.onClick {
            checkAll(cb_all_basket.isChecked)

            adapter.notifyDataSetChanged()
        }
    }

    override fun fetchList() {
        addSubscription(
                SoundModel.getBasket(getCustomerId()).subscribe(BasketLoadCallback(this), Throwable::printStackTrace)
        )
    }

    override fun initRecyclerView() {
        rv_basket.adapter = adapter
        rv_basket.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Only updates the data; callers must notify the adapter for the rows to redraw.
     */
    fun checkAll(checked: Boolean) {
        for (dataEntity in list) {
            dataEntity.isChecked = checked
        }
    }

    fun toDeleteState() {
        tvMenu.text = "取消"
        btn_ensure_basket.visibility = View.GONE
        btn_delete_basket.visibility = View.VISIBLE
    }

    fun toSubmitState() {
        tvMenu.text = "删除"
        btn_ensure_basket.visibility = View.VISIBLE
        btn_delete_basket.visibility = View.GONE
    }
}

/*
 * Shows a titled screen listing strings in a vertical RecyclerView; the list starts empty, and
 * getList hands out the same instance PhoneAdapter holds.
 */
package com.galtano.okay.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.galtano.okay.R
import com.galtano.okay.adapter.PhoneAdapter
import com.galtano.okay.base.PlainActivity
import kotlinx.android.synthetic.main.activity_phone.*

class PhoneActivity : PlainActivity() {

    val _list: MutableList<String> by lazy { ArrayList<String>() }
    // Built lazily on first use in onCreate, wrapping this exact _list rather than a copy, so
    // edits to the list appear after the adapter is notified.
    val _adapter: PhoneAdapter by lazy { PhoneAdapter(this, _list) }

    fun getList() = _list

    override val rootLayoutId: Int
        get() = R.layout.activity_phone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tv_title.text = "客服电话"

        rv_phone.adapter = _adapter
        rv_phone.layoutManager = LinearLayoutManager(this)
    }
}

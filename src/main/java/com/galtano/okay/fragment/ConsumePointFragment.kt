package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import com.galtano.okay.adapter.ConsumePointAdapter
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.PointBean
import kotlinx.android.synthetic.main.fragment_recycler.*

class ConsumePointFragment : TableFragment() {

    val _list: MutableList<PointBean.DataEntity.IntegralConsumptionsEntity> by lazy {
        ArrayList<PointBean.DataEntity.IntegralConsumptionsEntity>()
    }
    val _adapter by lazy { ConsumePointAdapter(_list) }
    val _layoutManager by lazy { LinearLayoutManager(context) }

    fun getList() = _list

    override fun initRecyclerView() {
        rv_recycler.adapter = _adapter
        rv_recycler.layoutManager = _layoutManager
    }

    // Only the consumptions paid in points
    override fun fetchList() {
        // Needs a "list" argument; without one this throws. A second call, e.g. for a recreated
        // view, shows the same rows again rather than adding them twice.
        _list.clear()
        _list.addAll(arguments!!.getParcelableArrayList<PointBean.DataEntity.IntegralConsumptionsEntity>("list")
            .filter {
                // A null commodity never equals 1, so it is dropped.
                it.commodity?.paymentMethod == 1
            })
    }

    override fun initViewCreated() {
        fetchList()
    }
}

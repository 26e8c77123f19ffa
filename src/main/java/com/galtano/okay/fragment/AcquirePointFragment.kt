/*
 * Shows point order entries in a RecyclerView, taking them from the fragment's "list" argument
 * instead of fetching them. The lazily created adapter wraps the same backing list, so fetchList
 * refills that list in place by clearing it and copying the argument again.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.adapter.AcquirePointAdapter
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.PointBean

class AcquirePointFragment: TableFragment()
{
    val _list: MutableList<PointBean.DataEntity.OrderManagersEntity> by lazy { ArrayList<PointBean.DataEntity.OrderManagersEntity>() }
    val _adapter by lazy { AcquirePointAdapter(_list) }
    val _layoutManager by lazy { LinearLayoutManager(context) }
    private var _num: Int = 1
    val list get() = _list

    override fun initRecyclerView()
    {
        view!!.findViewById<RecyclerView>(R.id.rv_recycler).adapter = _adapter
        view!!.findViewById<RecyclerView>(R.id.rv_recycler).layoutManager = _layoutManager
    }

    override fun initViewCreated()
    {
        _list.clear()
        // Requires arguments to be set, because the !! throws when they are absent.
        _list.addAll(arguments!!.getParcelableArrayList<PointBean.DataEntity.OrderManagersEntity>("list"))
    }

    override fun fetchList() = initViewCreated()

    override fun onDestroyView() = super.onDestroyView()
}

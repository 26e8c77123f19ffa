/*
 * Shows one page of orders of a single FragType in a RecyclerView. newInstance stores the type in
 * the argument bundle, and onCreate reads it back into _type. fetchList uses _type to pick the
 * SoundModel request, built from the stored token, customer id, page number and page size, and
 * hands the result to the matching callback. initRecyclerView gives _type and _list to
 * OrderAdapter. onCreate must run before the other two methods, or _type is still null.
 */
package com.galtano.okay.fragment

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.adapter.OrderAdapter
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.OrderPost
import com.galtano.okay.data.misc.FragType
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken

class RecyclerFragment<T> : TableFragment() {


    var _adapter: RecyclerView.Adapter<*>? = null
    var _type: FragType? = null
    override var _title: String = "我的订单"
    /**
     * Created on first use and passed as it is to OrderAdapter.
     */
    val _list: MutableList<T> by lazy { ArrayList<T>() }
    /**
     * Nothing in this class changes it, so every request asks for page 1 with SIZE (10) items.
     */
    private var pageNum: Int = 1
    private val SIZE: Int = 10


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            _type = arguments!!.getParcelable("type")
        }
    }

    companion object {
        fun <T> newInstance(type: FragType): RecyclerFragment<T> {
            val fragment = RecyclerFragment<T>()
            val bundle = Bundle()
            bundle.putParcelable("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A null _type (no arguments, or no "type" key in them) reaches the else branch and throws
     * IllegalArgumentException.
     */
    override fun fetchList() {
        when (_type) {
            FragType.Express -> this.addSubscription(SoundModel.getExpress(OrderPost(getToken(), pageNum, SIZE, OrderPost.Params(getCustomerId())))
                    .subscribe(ExpressCallback))
            FragType.Delivery -> this.addSubscription(SoundModel.getDelivery(OrderPost(getToken(), pageNum, SIZE, OrderPost.Params(getCustomerId())))
                    .subscribe(DeliveryCallback))
            FragType.Delegate -> this.addSubscription(SoundModel.getDelegate(OrderPost(getToken(), pageNum, SIZE, OrderPost.Params(getCustomerId())))
                    .subscribe(DelegateCallback))
            else -> throw IllegalArgumentException()
        }

    }

    override fun initViewCreated() {

    }

    override fun initRecyclerView() {
        _adapter = OrderAdapter(_type, _list)
        // view!! throws if this runs before the fragment has a view or after that view is
        // destroyed.
        val recycler = view!!.findViewById(R.id.rv_recycler) as RecyclerView
        recycler.adapter = _adapter
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.itemAnimator = DefaultItemAnimator()
    }
}

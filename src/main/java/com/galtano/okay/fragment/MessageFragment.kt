/*
 * A message tab that pages the current customer's messages into a vertical list. fetchList sends
 * _num with the customer id and skips the call while isLoading is set. Results go to
 * MessageResponseConsumer, and further loads are started by MessageScrollListener; both are given
 * this fragment.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.adapter.MessageAdapter
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.MessageBean
import com.galtano.okay.data.dto.MessagePost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import kotlinx.android.synthetic.main.fragment_message.*

class MessageFragment : TableFragment() {

    val _list: MutableList<MessageBean.DataEntity.ResultEntity> by lazy { ArrayList<MessageBean.DataEntity.ResultEntity>() }
    val _adapter: MessageAdapter by lazy { MessageAdapter(_list) }
    val _layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activity) }
    val tvTitle: TextView by lazy { activity.findViewById(R.id.tv_title) as TextView }

    var _num = 1

    // These aliases expose the underscored members under other names, and num writes through to
    // _num, so the next fetchList uses a page changed by either name.
    val results get() = _list
    val adapter get() = _adapter
    val layoutManager get() = _layoutManager
    val tvTitle2 get() = tvTitle
    var num
        get() = _num
        set(value) { _num = value }

    override fun initViewCreated() {

        fetchList()

    }

    override fun initRecyclerView() {

        rv_recycler.adapter = _adapter
        rv_recycler.layoutManager = _layoutManager

        rv_recycler.addOnScrollListener(MessageScrollListener(this))

    }

    override fun fetchList() {

        if (!isLoading) {

            isLoading = true;

            SoundModel.getMessage(MessagePost(_num ,
                    params = MessagePost.Params(getCustomerId()))).subscribe(MessageResponseConsumer(this) ,
                    { isLoading = false; PrintlnFunction(it) })
                    .addToSubscription()

        }
    }
}

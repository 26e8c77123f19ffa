/*
 * Handles one message response from an Rx stream. On code 200 it appends the results, refreshes
 * the adapter, clears loading, sets the title and increments num. On any other code it clears
 * loading and shows the response message in a snackbar.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.MessageBean
import com.galtano.okay.util.snack

import kotlinx.android.synthetic.main.fragment_message.*

import rx.functions.Action1

internal class MessageResponseConsumer<T>(private val messageFragment: MessageFragment) : Action1<T> {

    override fun call(t: T) {
        handleResponse(t as MessageBean)
    }

    fun handleResponse(bean: MessageBean) {
        when (bean.code) {
            200 -> {
                // Results are appended rather than replaced, so each success adds one batch to the
                // list.
                messageFragment.results.addAll(bean.data.result)
                messageFragment.adapter.notifyDataSetChanged()
                messageFragment.setLoading(false)
                messageFragment.tvTitle2.text = "消息中心"
                // num rises only on success, so a failed request leaves it as it was for the next
                // fetch.
                messageFragment.num++
            }
            else -> {
                // On failure, results and num stay unchanged; the next fetch may start.
                messageFragment.setLoading(false)
                messageFragment.rv_recycler.snack(bean.message)
            }

        }
    }

}

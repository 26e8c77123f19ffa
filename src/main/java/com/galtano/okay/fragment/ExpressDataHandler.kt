/*
 * Takes the courier-company response from an Rx subscription and either fills the fragment's list
 * and spinner or shows the returned message.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.ExpressData
import com.galtano.okay.util.snack
import kotlinx.android.synthetic.main.fragment_express.*
import rx.functions.Action1

/**
 * 快递公司
 * 处理快递公司返回数据
 */
class ExpressDataHandler(private val fragment: ExpressFragment) : Action1<Any?> {
    override fun call(t: Any?) {
        // The unchecked cast throws if anything other than a non-null ExpressData is emitted.
        handleExpressData(t as ExpressData)
    }

    fun handleExpressData(data: ExpressData) {
        when (data.code) {
            200 -> {
                // The list is filled before the adapter is set, so the spinner shows the new
                // entries; any other code shows data.message in a snackbar on the submit button.
                fragment.expressList.addAll(data.data)
                //快递公司
                fragment.spinner_company_express.adapter = fragment.adapter
            }
            else -> fragment.btn_submit_express.snack(data.message)
        }
    }
}

/*
 * Sums the number field over every cart entry. For example, entries of 2 and 3 give 5. Any code
 * other than 200 leaves count and the label unchanged.
 */
package com.galtano.okay.fragment

import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.CartBean
import rx.functions.Action1

/**
 * Keeps the number of goods in the cart in count and shows it beside the cart button.
 */
class CartResponseHandler(private val fragment: PresentFragment) : Action1<CartBean> {

    override fun call(bean: CartBean) {
        if (bean.code == 200) {
            fragment.count = bean.data.sumOf { it.number }
            fragment.view?.findViewById<TextView>(R.id.tv_present_count)?.text = fragment.count.toString()
        }
    }
}

/*
 * Starts checkout from the cart: when at least one entry is checked, it totals the checked items
 * by payment method and replaces the container with an EnsureFragment carrying the checked list
 * and both totals; otherwise it shows a snack.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.util.replaceAndStack
import com.galtano.okay.util.snack
import org.jetbrains.anko.support.v4.withArguments

internal class EnsureClickListener(private val fragment: CartFragment):(View) ->Unit {
    override fun invoke(view: View) {
        checkout(view)
    }

    fun checkout(view: View) {
        val b = fragment.requireView().findViewById<Button>(R.id.btn_ensure_cart)
        // The button stays disabled after a successful navigation; only the two empty-selection
        // branches re-enable it.
        b.isEnabled = false
        if (fragment.peekList().size>0){
            if (fragment.peekList().filter{it.checked}.size>0){
                val ef= EnsureFragment()
                val pointList=fragment.peekList()
                        .filter{it.checked}
                        .filter{it.commodity.paymentMethod==1}
                // Each total sums number times unitPrice from 0.0: 2 at 15.0 plus 1 at 5.0 gives
                // 35.0; paymentMethod 1 feeds "point" and 2 feeds "money".
                val totalPoint=pointList
                        .fold(0.0, { total, cartBean -> cartBean.number * cartBean.commodity.unitPrice + total })
                val moneyList=fragment.peekList()
                        .filter{it.checked}
                        .filter{it.commodity.paymentMethod==2}
                val totalMoney=moneyList
                        .fold(0.0, { total, cartBean -> cartBean.number*cartBean.commodity.unitPrice+total })
                // Entries with any other paymentMethod value still go into "list" but add to
                // neither total.
                ef.withArguments(
                        Pair("list",fragment.peekList().filter{it.checked}),
                        Pair("point",totalPoint),
                        Pair("money",totalMoney)
                )
                fragment.replaceAndStack(R.id.fragment_container, ef)
            }else{
                b.snack("")
                b.isEnabled=true
            }
        }else{
            b.snack("")
            b.isEnabled=true
        }
    }
}

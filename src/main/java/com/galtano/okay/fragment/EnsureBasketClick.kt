/*
 * Opens the booking screen on the back stack with the checked basket items, passed as the "list"
 * argument. When nothing is checked it shows a snackbar on the ensure button instead.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.R
import com.galtano.okay.util.replaceAndStack
import com.galtano.okay.util.snack
import kotlinx.android.synthetic.main.fragment_basket.*
import org.jetbrains.anko.support.v4.withArguments

class EnsureBasketClick(private val fragment: BasketFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        if (fragment.list.size > 0
                && fragment.list.filter { it.checked }.size > 0)
            fragment.replaceAndStack(R.id.fragment_container, BookingFragment().withArguments("list" to fragment.list.filter { it.checked }))
        else fragment.btn_ensure_basket.snack("")
    }
}

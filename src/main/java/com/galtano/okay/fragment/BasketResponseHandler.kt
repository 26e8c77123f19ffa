/*
 * Applies a basket query result to a WastrelFragment. On code 200 it replaces the fragment's
 * basket list and marks matching recycling materials in recList as checked. It then sums the
 * entries' numbers into the fragment's position counter and, if the fragment is showing, writes
 * that total to the basket tab badge. Any other code shows the server message in a snackbar.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.data.dto.BasketBean
import com.galtano.okay.util.snack
import org.jetbrains.anko.textColor
import rx.functions.Action1

class BasketResponseHandler<T>(private val fragment: WastrelFragment) : Action1<T> {

    override fun call(result: T) {
        // Throws ClassCastException if the emitted value is not a BasketBean.
        handleBasketResponse(result as BasketBean)
    }

    fun handleBasketResponse(result: BasketBean) {
        when (result.code) {
            200 -> {
                // Reset first so the loop sums from zero; entries with numbers 2 and 3 leave 5.
                fragment.setPositionOf(0)
                fragment.getBasketListOf().clear()
                fragment.getBasketListOf().addAll(result.data as Collection<BasketBean.DataEntity>)
                result.data?.map { data ->
                    if (fragment.recList.size > 0) {
                        fragment.recList.forEach {
                            for (recItems in it.recyclingMaterials) {
                                // Matched by goodsName; this only sets checked, so earlier marks
                                // stay.
                                if (recItems.goodsName.equals(data.recyclingMaterial.goodsName)) {
                                    recItems.checked = true
                                }
                            }
                        }
                        fragment.leftAdapter?.notifyDataSetChanged()
                        fragment.rightAdapter?.notifyDataSetChanged()
                    }
                    fragment.setPositionOf(fragment.getPositionOf() + data.number)
                }
                if (fragment.isShowOf()) {
                    if (fragment.getPositionOf() > 0) {
                        fragment.getBasketOf().hintView.background = fragment.resources.getDrawable(R.drawable.red_hint)
                        fragment.getBasketOf().hintView.textColor = fragment.resources.getColor(R.color.white)
                        fragment.getBasketOf().hintView.text = fragment.getPositionOf().toString()
                    } else {
                        // A zero total clears the badge background and text.
                        fragment.getBasketOf().hintView.setBackgroundResource(0)
                        fragment.getBasketOf().hintView.text = ""
                    }
                }
            }
            else -> fragment.view.findViewById<RecyclerView>(R.id.rv_wastrel_left).snack(result.message)
        }
    }
}

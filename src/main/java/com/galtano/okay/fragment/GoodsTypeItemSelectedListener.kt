/*
 * Keeps the fragment's goodsType in step with the goods-type spinner. Position indexes tList, so
 * tList must hold the spinner's items in the same order; clearing the selection keeps the last
 * value.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.AdapterView

/**
 * The goods type is the text picked in the goods-type spinner.
 */
class GoodsTypeItemSelectedListener(private val fragment: ExpressFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.goodsType = fragment.tList[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

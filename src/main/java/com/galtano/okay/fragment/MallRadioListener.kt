/*
 * Switches the mall's shown goods between pList2 and mList2 when the radio selection changes, by
 * refilling goodsList in place and refreshing the adapter.
 */
package com.galtano.okay.fragment

import android.widget.RadioGroup

import com.galtano.okay.R

internal class MallRadioListener(private val mallFragment: MallFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // A checked id other than rb_point or rb_money leaves the list unchanged.
        when (checkedId) {
            R.id.rb_point -> {
                // Clear before addAll, otherwise the two sets of goods would pile up after each
                // switch.
                mallFragment.goodsList.clear()
                mallFragment.goodsList.addAll(mallFragment.pList2)
                mallFragment.adapter.notifyDataSetChanged()
            }
            R.id.rb_money -> {
                mallFragment.goodsList.clear()
                mallFragment.goodsList.addAll(mallFragment.mList2)
                mallFragment.adapter.notifyDataSetChanged()
            }
        }
    }

}

/*
 * The position indexes fragment.expressList, so the spinner's items must follow that list's order.
 * When nothing is selected, areaType keeps its last value.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.AdapterView

/**
 * The company is the id of the express company picked in the company spinner.
 */
class CompanyItemSelectedListener(private val fragment: ExpressFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.areaType = fragment.expressList[position].express
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

/*
 * Reads the ExpressClassArray string-array resource and returns it as a List.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R

class ExpressClassListProvider(private val fragment: ExpressFragment) : () -> List<String> {
    override fun invoke(): List<String> {
        return fragment.resources.getStringArray(R.array.ExpressClassArray).toList()
    }

}

/*
 * Zero-argument function object that returns a new, empty, mutable ArrayList of DicData on each
 * call.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.DicData

object DicDataListFactory : () -> ArrayList<DicData> {

    override fun invoke(): ArrayList<DicData> {
        return createDicDataList()
    }

    fun createDicDataList(): ArrayList<DicData> {
        return arrayListOf()
    }
}

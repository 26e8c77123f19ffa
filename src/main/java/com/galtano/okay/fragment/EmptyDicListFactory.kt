/*
 * Returns a new, empty, mutable DicData list on each invocation.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.DicData

object EmptyDicListFactory : () -> ArrayList<DicData> {

    override fun invoke(): ArrayList<DicData> {
        return arrayListOf()
    }

}

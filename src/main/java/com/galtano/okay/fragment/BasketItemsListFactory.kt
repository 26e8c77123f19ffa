/*
 * Supplies a new empty ArrayList of basket entries on each call; invoke returns it typed as Any?,
 * so callers cast it.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.BasketBean

import java.util.ArrayList

internal object BasketItemsListFactory : () -> Any? {
    override fun invoke(): Any? {
        return createList()
    }

    fun createList(): ArrayList<BasketBean.DataEntity> {
        return ArrayList()
    }
}

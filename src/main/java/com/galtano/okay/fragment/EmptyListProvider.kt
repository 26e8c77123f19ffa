/*
 * Supplies a new, empty ArrayList of basket entries on each call, and invoke only delegates to
 * createList.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.BasketBean

object EmptyListProvider : () -> ArrayList<BasketBean.DataEntity> {
    override fun invoke(): ArrayList<BasketBean.DataEntity> {
        return createList()
    }

    fun createList(): ArrayList<BasketBean.DataEntity> {
        return arrayListOf()
    }
}

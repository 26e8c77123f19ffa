package com.galtano.okay.fragment

import com.galtano.okay.data.dto.CartBean

internal object CheckedEntityPredicate: (CartBean.DataEntity)->Boolean {
    override fun invoke(p1: CartBean.DataEntity): Boolean {
        return isEntityChecked(p1)
    }

    fun isEntityChecked(entity: CartBean.DataEntity): Boolean = entity.checked

}

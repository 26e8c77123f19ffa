/*
 * Stateless predicate that is true for a cart entry exactly when its checked flag is set.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.CartBean

internal object CheckedEntityPredicate: (CartBean.DataEntity)->Boolean {
    override fun invoke(entity: CartBean.DataEntity): Boolean {
        return isEntityChecked(entity)
    }

    fun isEntityChecked(entity: CartBean.DataEntity): Boolean = entity.checked

}

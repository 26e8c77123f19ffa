/*
 * Matches basket entries whose checked flag is true, for removeAll after a delete.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.BasketBean

object CheckedItemFilter : (BasketBean.DataEntity) -> Boolean {
    override fun invoke(it: BasketBean.DataEntity): Boolean {
        return it.checked == true
    }
}

/*
 * Supplies a new, empty mutable list of shop records on every call.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.ShopData

object EmptyShopListProvider : () -> ArrayList<ShopData> {
    override fun invoke() = ArrayList<ShopData>()
}

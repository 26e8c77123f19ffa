/*
 * Supplies a fresh, empty list of RecListData on each call.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.RecListData

object RecListSupplier : Function0<ArrayList<RecListData>> {

    override fun invoke() = ArrayList<RecListData>()
}

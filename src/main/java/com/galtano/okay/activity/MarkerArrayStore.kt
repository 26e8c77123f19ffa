/*
 * Supplies a fresh, empty SparseArray for keeping map markers keyed by integer.
 */
package com.galtano.okay.activity

import android.util.SparseArray

import com.baidu.mapapi.map.Marker

object MarkerArrayStore : () -> SparseArray<Marker> {
    /**
     * 创建一个用于存储Marker的SparseArray
     */
    override fun invoke(): SparseArray<Marker> {
        return SparseArray()
    }
}

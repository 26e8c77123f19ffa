/*
 * Supplies a new, empty mutable list of MapBean recovery-house entries.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.MapBean

import java.util.ArrayList

object RecoveryHouseListFactory : () -> ArrayList<MapBean.DataEntity.RecoveryHouseEntity> {
    /**
     * 创建回收房列表
     */
    override fun invoke(): ArrayList<MapBean.DataEntity.RecoveryHouseEntity> {
        return arrayListOf()
    }
}

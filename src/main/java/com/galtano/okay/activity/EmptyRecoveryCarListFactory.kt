/*
 * Function object that creates a fresh, empty ArrayList of recovery car entities on every call, so
 * callers never share one list.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.MapBean
import java.util.ArrayList

object EmptyRecoveryCarListFactory : () -> ArrayList<MapBean.DataEntity.RecoveryCarEntity> {

  override fun invoke(): ArrayList<MapBean.DataEntity.RecoveryCarEntity> = ArrayList<MapBean.DataEntity.RecoveryCarEntity>()

}

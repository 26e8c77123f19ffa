/*
 * Returns a fresh empty list of message result entries on every call, so callers never share one
 * instance.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.MessageBean

internal object MessageResultListFactory : () -> ArrayList<MessageBean.DataEntity.ResultEntity> {

    override fun invoke(): ArrayList<MessageBean.DataEntity.ResultEntity> {
        return createResultList()
    }

    fun createResultList(): ArrayList<MessageBean.DataEntity.ResultEntity> {
        return ArrayList()
    }

}

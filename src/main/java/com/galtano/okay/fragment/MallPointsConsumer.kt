/*
 * Receives a points response from an Rx stream and shows the user's current points in the mall
 * fragment, or hides that view otherwise.
 */
package com.galtano.okay.fragment

import android.view.View

import com.galtano.okay.data.dto.PointBean

import rx.functions.Action1

internal class MallPointsConsumer<T>(private val mallFragment: MallFragment) : Action1<T> {

    override fun call(t: T) {
        // The cast is checked at runtime, so any value that is not a PointBean throws
        // ClassCastException.
        updatePoints(t as PointBean)
    }

    fun updatePoints(bean: PointBean) {
        // Any code but 200 hides tvPoint and leaves its old text untouched.
        when (bean.code) {
            200 -> {
                mallFragment.tvPoint.visibility = View.VISIBLE
                mallFragment.tvPoint.text = bean.data.larClientUser.nowPoints.toString()
            }
            else -> mallFragment.tvPoint.visibility = View.GONE
        }
    }

}

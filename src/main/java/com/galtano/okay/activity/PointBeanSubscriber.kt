/*
 * Receives the points query result for the points screen and casts it to the points bean. On code
 * 200 it fills in current, historical and consumed point counts and attaches the tab pager. Any
 * other code shows the bean's message in a snackbar.
 */
package com.galtano.okay.activity

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.adapter.PointPagerAdapter
import com.galtano.okay.data.dto.PointBean
import com.galtano.okay.util.snack
import rx.functions.Action1

class PointBeanSubscriber<in T>(private val activity: PointActivity) : Action1<Any?> {
    override fun call(t: Any?) {
        t.unbox()
    }

    fun Any?.unbox() {
        // An unchecked cast that throws if the value is not a points bean. After it, code, data
        // and message refer to the bean's members.
        this as PointBean
        when (code) {
            200 -> {
                // Consumed points are derived as history minus current: 500 historical and 120
                // current points display 380.
                var larClientUser = data.larClientUser
                (activity.findViewById(R.id.tv_current_point) as TextView).text = larClientUser.nowPoints.toString()
                (activity.findViewById(R.id.tv_history_point) as TextView).text = larClientUser.historyPoints.toString()
                (activity.findViewById(R.id.tv_consume_point) as TextView).text =
                        (larClientUser.historyPoints - larClientUser.nowPoints).toString()

                (activity.findViewById(R.id.vp_point) as ViewPager).adapter =
                        PointPagerAdapter(activity.supportFragmentManager, data)
                (activity.findViewById(R.id.tl_point) as TabLayout).setupWithViewPager(
                        activity.findViewById(R.id.vp_point) as ViewPager)
            }
            else -> {
                (activity.findViewById(R.id.tl_point) as TabLayout).snack(message)
            }
        }
    }
}

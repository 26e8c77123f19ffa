/*
 * Routes bottom-bar tab choices in WastrelActivity to other screens. Each handled tab first clears
 * the bar's check, then opens its target; the bag and basket tabs open only when Hawk holds a
 * "login" entry and otherwise send the user to LoginActivity. DoubleActivity, BagActivity and
 * BasketActivity start for a result under REQ_RET_HOME, while MapActivity and LoginActivity start
 * without one.
 */
package com.galtano.okay.activity

import android.content.Intent
import com.orhanobut.hawk.Hawk
import com.galtano.okay.R
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.toolkit.BottomTabGroup
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

internal class TabSelectListener(private val activity: WastrelActivity) : BottomTabGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: BottomTabGroup?, i: Int) {
        when (i) {
            R.id.tab_activity -> {
                // Clearing leaves no tab checked, so choosing the same tab again still counts as a
                // change; an id that matches no branch does nothing.
                activity.find<BottomTabGroup>(R.id.bottom_bar_wastrel).clearCheck()
                activity.startActivityForResult<DoubleActivity>(Constant.REQ_RET_HOME)
            }
            R.id.tab_bag -> {
                activity.find<BottomTabGroup>(R.id.bottom_bar_wastrel).clearCheck()
                if (Hawk.contains("login")) {
                    activity.startActivityForResult(Intent(activity, BagActivity::class.java), Constant.REQ_RET_HOME)
                } else {
                    activity.startActivity<LoginActivity>()
                }
            }
            R.id.tab_around -> {
                activity.find<BottomTabGroup>(R.id.bottom_bar_wastrel).clearCheck()
                activity.startActivity<MapActivity>()
            }
            R.id.tab_basket -> {
                activity.find<BottomTabGroup>(R.id.bottom_bar_wastrel).clearCheck()
                if (Hawk.contains("login")) {
                    activity.startActivityForResult(Intent(activity, BasketActivity::class.java), Constant.REQ_RET_HOME)
                } else {
                    activity.startActivity<LoginActivity>()
                }
            }
        }
    }
}

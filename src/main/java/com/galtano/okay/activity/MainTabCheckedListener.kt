/*
 * Responds to bottom tab changes in MainActivity by replacing the fragment in activity.fragmentId
 * with the screen for the checked tab. The home and mall tabs switch at once. The order and
 * account tabs switch only when Hawk holds a "login" key. Without that key, LoginActivity is
 * started for a result with REQ_RET_HOME, and activity.flag lets that launch happen only while the
 * flag is true.
 */
package com.galtano.okay.activity

import android.content.Intent
import com.orhanobut.hawk.Hawk
import com.galtano.okay.R
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.fragment.AccountFragment
import com.galtano.okay.fragment.MainFragment
import com.galtano.okay.fragment.MallFragment
import com.galtano.okay.fragment.OrderFragment
import com.galtano.okay.toolkit.BottomTabGroup
import com.galtano.okay.util.justReplace

class MainTabCheckedListener(private val activity: MainActivity) : BottomTabGroup.OnCheckedChangeListener {

  override fun onCheckedChanged(group: BottomTabGroup, checkedId: Int) {
    // Ids other than these four tabs match no branch and leave the fragment unchanged.
    when (checkedId) {
      R.id.tab_home -> {
        activity.justReplace(activity.fragmentId, MainFragment())
      }
      R.id.tab_mall -> {
        activity.justReplace(activity.fragmentId, MallFragment())
      }
      R.id.tab_order -> {
        // Only the presence of the key is checked, not its value.
        if (Hawk.contains("login")) {
          activity.justReplace(activity.fragmentId, OrderFragment())
        } else {
          if (activity.flag) {
            // The flag is cleared before launching, so checking the order or account tab again
            // does not start a second LoginActivity until the flag is set back to true.
            activity.flag = false
            // The "finish" extra is sent as true, and the result returns to MainActivity under
            // REQ_RET_HOME.
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java).putExtra("finish", true), Constant.REQ_RET_HOME)
          }
        }
      }
      R.id.tab_account -> {
        if (Hawk.contains("login")) {
          activity.justReplace(activity.fragmentId, AccountFragment())
        } else {
          if (activity.flag) {
            activity.flag = false
            activity.startActivityForResult(Intent(activity, LoginActivity::class.java).putExtra("finish", true), Constant.REQ_RET_HOME)
          }
        }
      }
    }
  }

}

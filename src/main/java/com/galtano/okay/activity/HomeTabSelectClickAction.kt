package com.galtano.okay.activity

import android.view.View
import com.galtano.okay.R
import com.galtano.okay.toolkit.BottomTabGroup

/** action to select HomeTab */
class HomeTabSelectClickAction(private val activity: MainActivity) : (View) -> Unit {

  override fun invoke(v: View) {
    activity.findViewById<BottomTabGroup>(R.id.bottom_bar_main).check(R.id.tab_home)
  }

}

/*
 * Click handler usable as a View lambda that launches CityActivity from the given MainActivity.
 */
package com.galtano.okay.activity

import android.view.View
import org.jetbrains.anko.startActivity

/** action to open CityActivity */
class CityActivityClickAction(private val activity: MainActivity) : (View) -> Unit {

  override fun invoke(v: View) {
    activity.startActivity<CityActivity>()
  }

}

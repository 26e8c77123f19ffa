/*
 * Reaches the express screen's dialog through peekDialog and shows it with an empty text.
 */
package com.galtano.okay.activity

import android.view.View
import com.galtano.okay.util.showSuccess

/** action to show the dialog of ExpressDetailActivity */
class ExpressSalesmanPhoneClick(private val activity: ExpressDetailActivity) : (View) -> Unit {

  override fun invoke(v: View) {
    ExpressDetailActivity.peekDialog(activity).showSuccess("")
  }

}

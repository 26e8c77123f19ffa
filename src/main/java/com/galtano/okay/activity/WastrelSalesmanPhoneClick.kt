/*
 * A tap on the salesman phone shows the recycling order's phoneDialog with an empty text; the view
 * is ignored.
 */
package com.galtano.okay.activity

import android.view.View
import com.galtano.okay.util.showSuccess

class WastrelSalesmanPhoneClick(val activity: WastrelDetailActivity):(View?) -> Unit{
    override fun invoke(v: View?) {
        handleClick(v)
    }


    fun handleClick(v:View?){
        activity.phoneDialog.showSuccess("")
    }
}

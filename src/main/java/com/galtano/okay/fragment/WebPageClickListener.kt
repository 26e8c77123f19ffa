/*
 * Ignores the clicked view and starts WebActivity for a result from the host activity, with
 * request code REQ_RET_HOME and the extra "type" set to 2.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.WebActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.startActivityForResult

class WebPageClickListener(private val fragment: ExpressFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        openWebPage(view)
    }

    private fun openWebPage(view: View?) {
        fragment.activity!!.startActivityForResult<WebActivity>(Constant.REQ_RET_HOME, "type" to 2)
    }
}

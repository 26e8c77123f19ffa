/*
 * Click listener that starts WebActivity for a result with request code Constant.REQ_RET_HOME and
 * extra type 3. activity!! throws if the fragment is detached.
 */
package com.galtano.okay.fragment

import android.view.View

import com.galtano.okay.activity.WebActivity
import com.galtano.okay.data.misc.Constant

import org.jetbrains.anko.internals.AnkoInternals

internal class HomeWebLaunchListener(private val fragment: BagFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        AnkoInternals.internalStartActivityForResult(fragment.activity!!, WebActivity::class.java, Constant.REQ_RET_HOME,
            arrayOf("type" to 3)
        )
    }
}

/*
 * Opens the contact screen for a result when clicked; invoke forwards to onChooseContactClick, so
 * an instance can be passed wherever a (View?) -> Unit is expected.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.ContactActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 打开通讯录选择列表
 */
class ChooseContactClickListener(private val fragment: ExpressFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        this.onChooseContactClick(view)
    }

    fun onChooseContactClick(view: View?) {
        // Started from fragment.activity, so the result returns to the activity under
        // REQ_CONTACT_CODE, with type=choose and areaType=1 as extras; the clicked view is unused.
        AnkoInternals.internalStartActivityForResult(fragment.activity, ContactActivity::class.java,
                Constant.REQ_CONTACT_CODE, arrayOf<Pair<String, Any?>>("type" to "choose", "areaType" to 1))
    }

}

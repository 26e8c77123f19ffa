package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.ContactActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Same request code and extras as ChooseContactClickListener, so their results cannot be told
 * apart.
 */
class ChooseContactClickListenerB(private val fragment: ExpressFragment) : (View?) -> Unit {
    override fun invoke(p1: View?) {
        this.onChooseContactClick(p1)
    }

    fun onChooseContactClick(view: View?) {
        AnkoInternals.internalStartActivityForResult(fragment.activity, ContactActivity::class.java,
                Constant.REQ_CONTACT_CODE, arrayOf<Pair<String, Any?>>("type" to "choose", "areaType" to 1))
    }
}

/*
 * Click handler that starts WastrelActivity from the MainFragment's host activity without checking
 * for stored login data, unlike ExpressNavigator; the clicked view is unused.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.WastrelActivity
import org.jetbrains.anko.startActivity

class WastrelOpener(
        private val fragment : MainFragment
) : (View?)->Unit {
    override fun invoke(view: View?) {
        openWastrel(view)
    }

    private fun openWastrel(view: View?) {
        fragment.activity!!.startActivity<WastrelActivity>()
    }
}

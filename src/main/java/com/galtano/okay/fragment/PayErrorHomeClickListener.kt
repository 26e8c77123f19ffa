/*
 * Click handler that starts MainActivity from the PayErrorFragment and then finishes the hosting
 * activity, so the error screen closes.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.view.View
import com.galtano.okay.activity.MainActivity

internal class PayErrorHomeClickListener(private val payErrorFragment: PayErrorFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        handleHomeClick(view)
    }

    fun handleHomeClick(view: View?) {
        payErrorFragment.startActivity(Intent(payErrorFragment.activity, MainActivity::class.java))
        payErrorFragment.activity.finish()
    }
}

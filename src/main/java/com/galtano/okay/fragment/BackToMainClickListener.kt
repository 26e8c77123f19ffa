/*
 * Click listener that starts MainActivity and then finishes the activity hosting the contact
 * fragment.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.MainActivity
import org.jetbrains.anko.support.v4.startActivity

class BackToMainClickListener(private val fragment: ContactFragment) : (View?) -> Unit {

    override fun invoke(view: View?) {
        onBackClick(view)
    }

    // Back to main activity
    fun onBackClick(it: View?) {
        fragment.startActivity<MainActivity>()

        // The hosting activity is finished after the start call, so it is not left beneath
        // MainActivity.
        fragment.activity.finish()
    }
}

/*
 * Handles a back click for ContactActivity by popping one fragment back-stack entry if any exist,
 * or else finishing the activity with RESULT_CANCELED.
 */
package com.galtano.okay.activity

import android.support.v7.app.AppCompatActivity
import android.view.View

class ContactBackClick(private val activity: ContactActivity) : (View?) -> Unit {

    override fun invoke(view: View?) = back(view)

    fun back(view: View?) {
        // The activity closes only once no fragment remains to pop.
        if (activity.supportFragmentManager.backStackEntryCount > 0)
            activity.supportFragmentManager.popBackStack()
        else {
            activity.setResult(AppCompatActivity.RESULT_CANCELED)
            activity.finish()
        }
    }

}

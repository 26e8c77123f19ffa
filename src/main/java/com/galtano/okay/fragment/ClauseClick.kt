/*
 * Starts WebActivity from the fragment as a plain start, with no result expected. The clicked view
 * is not used.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.WebActivity
import org.jetbrains.anko.support.v4.startActivity

/**
 * Opens the service terms (WebActivity type 5).
 */
class ClauseClick(private val fragment: RegisterFragment) : (View?) -> Unit {
    override fun invoke(view: View?) = fragment.startActivity<WebActivity>("type" to 5)
}

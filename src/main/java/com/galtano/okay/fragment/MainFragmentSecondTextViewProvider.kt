/*
 * Each call supplies the main fragment's second text view, looked up by id in the hosting
 * activity.
 */
package com.galtano.okay.fragment

import android.widget.TextView
import com.galtano.okay.R

internal class MainFragmentSecondTextViewProvider(private val fragment: MainFragment) : Function0<TextView> {
    override fun invoke(): TextView = getTextView()

    fun getTextView(): TextView {
        // The cast fails with an exception if the activity has no view with id tv_2.
        return fragment.activity.findViewById(R.id.tv_2) as TextView
    }
}

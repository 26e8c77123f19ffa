// Stand-in for Anko's support-v4 helpers (org.jetbrains.anko.support.v4; not served): arguments, lookups,
// activity starts and toasts on a support Fragment.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Toast
import org.jetbrains.anko.internals.AnkoInternals

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T {
    arguments = AnkoInternals.bundleOf(params)
    return this
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(activity!!, T::class.java, params)

inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
        startActivityForResult(AnkoInternals.createIntent(activity!!, T::class.java, params), requestCode)

fun Fragment.toast(message: CharSequence) = Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

// Stand-in for Anko (org.jetbrains.anko, sdk15 + commons; not served): the listeners, intents, view lookups,
// toasts and view properties the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import org.jetbrains.anko.internals.AnkoInternals

// Takes (View) -> Unit so that both the (View?) -> Unit and the (View) -> Unit click classes fit.
fun View.onClick(l: (View) -> Unit) = setOnClickListener { l(it) }

fun CompoundButton.onCheckedChange(l: (buttonView: CompoundButton?, isChecked: Boolean) -> Unit) =
        setOnCheckedChangeListener { b, checked -> l(b, checked) }

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivityForResult(this, T::class.java, requestCode, params)

fun Context.makeCall(number: String): Boolean = try {
    startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
    true
} catch (e: Exception) {
    e.printStackTrace()
    false
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> Activity.find(id: Int): T = findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T

fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

var View.enabled: Boolean
    get() = isEnabled
    set(v) = setEnabled(v)

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

/**
 * The getters of textColorResource, backgroundResource and backgroundColor throw
 * UnsupportedOperationException here, where Anko throws its own AnkoException because these
 * properties have no getter.
 */
var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException("'textColorResource' has no getter")
    set(v) = setTextColor(resources.getColor(v))

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("'backgroundResource' has no getter")
    set(v) = setBackgroundResource(v)

var View.backgroundColor: Int
    get() = throw UnsupportedOperationException("'backgroundColor' has no getter")
    set(v) = setBackgroundColor(v)

/*
 * Wraps the hint in one span that sets an absolute size over its whole length; only the hint
 * carries it, so typed text keeps its own size.
 */
package com.galtano.okay.util2

import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText

/**
 * Shows the hint in its own text size (sp), apart from the size of the typed text.
 */
fun EditText.setSizedHint(hint: String, sp: Int) {
    val text = SpannableString(hint)
    text.setSpan(AbsoluteSizeSpan(sp, true), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    this.hint = SpannedString(text)
}

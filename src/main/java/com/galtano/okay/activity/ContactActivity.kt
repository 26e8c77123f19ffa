/*
 * Supplies PlainActivity with the contact layout, fl_fragment and ContactFragment, and gives the
 * title bar its two clicks.
 */
package com.galtano.okay.activity

import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.fragment.ContactFragment
import kotlinx.android.synthetic.main.activity_contact.*
import org.jetbrains.anko.onClick

/**
 * The contact book: ContactFragment in fl_fragment, EditContactFragment stacked over it to add or edit.
 * Extras "type" ("choose" or "browse") and "areaType"; a pick returns "contact" with RESULT_OK.
 */
class ContactActivity : PlainActivity() {

    override val rootLayoutId: Int = R.layout.activity_contact

    override val fragmentId: Int = R.id.fl_fragment

    override val fragmentClass: Class<*>? = ContactFragment::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both handlers get this activity, and both are set after super.onCreate so the title bar
        // views exist.
        av_home.onClick(ContactBackClick(this))
        // The menu text acts as the confirm button.
        tv_menu.onClick(ContactConfirmClick(this))
    }
}

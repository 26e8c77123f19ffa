/*
 * Fills in the shared toolbar of plain screens. Its views are reached through Kotlin synthetic
 * properties, so rootLayoutId must include that toolbar, and they can be used only after
 * super.onCreate has set the content.
 */
package com.galtano.okay.base

import android.os.Bundle
import kotlinx.android.synthetic.main.toolbar.*
import org.jetbrains.anko.onClick

/**
 * A screen with the plain top bar: [_title] in tv_title, av_home finishes, tv_menu finishes with
 * RESULT_OK. Subclasses may set tv_title themselves after super.onCreate.
 */
abstract class PlainActivity : BaseActivity() {

    open var _title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tv_title.text = _title
        av_home.onClick(FinishOnClick(this))
        tv_menu.onClick(ConfirmFinishOnClick(this))
    }
}

package com.galtano.okay.base

import android.os.Bundle
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import com.galtano.okay.R
import kotlinx.android.synthetic.main.activity_normal.*
import org.jetbrains.anko.onClick

/**
 * An [android.app.Activity] with a [Toolbar]-like top bar showing a title, a home button that
 * finishes it and a menu button that finishes it with [android.app.Activity.RESULT_OK].
 */
abstract class NormalActivity : BaseActivity() {

    /**
     * Default title text. It is shown by onResume, so assign it before then.
     */
    open var _title: String = "好嘞社区"

    @get:LayoutRes
    override val rootLayoutId: Int
        get() = R.layout.activity_normal

    @get:IdRes
    override val fragmentId: Int
        get() = R.id.fg_root

    override
    val toolbarId: Int
        get() = R.id.toolbar_normal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These views exist only after super.onCreate has run.
        av_home.onClick(FinishOnClick(this))
        tv_menu.onClick(ConfirmFinishOnClick(this))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a changed _title shows after the next resume.
        tv_title.text = _title
    }

}

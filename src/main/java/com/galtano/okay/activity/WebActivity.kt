/*
 * Opens a web page chosen by the integer "type" extra. It sets the title and loads the URL from
 * SoundModel into a WebView added to the page's frame. A click on the menu view goes to
 * WebBackClickHandler.
 */
package com.galtano.okay.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.model.SoundModel
import org.jetbrains.anko.onClick

class WebActivity : PlainActivity() {
    override val rootLayoutId: Int
        get() = R.layout.activity_normal

    override var _title: String = "示例乐园"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_menu).onClick(WebBackClickHandler(this))
        val type = intent.extras.getInt("type")
        // Types 1 to 5 pick a title; any other value returns before the title view is set or any
        // page loads.
        when (type) {
            1 -> {
                _title = "调度电话"
            }
            2 -> {
                _title = "快递条款"
            }
            3 -> {
                _title = "客服电话"
            }
            4 -> {
                _title = "关于示例乐园"
            }
            5 -> {
                _title = "服务条款"
            }
            else -> return
        }
        findViewById<TextView>(R.id.tv_title).text = _title
        val webView = WebView(this)
        findViewById<FrameLayout>(R.id.fragment_normal).addView(webView)
        // Passes the same type used for the title to SoundModel.getWebUrl.
        webView.loadUrl(SoundModel.getWebUrl(type))
    }

}

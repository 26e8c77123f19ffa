/*
 * Reuses activity_normal as a frame and fills it with a WebView made in code.
 */
package com.galtano.okay.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import com.galtano.okay.R
import com.galtano.okay.base.PlainActivity

/**
 * Shows the page of its "url" extra (an ad or a promotion).
 */
class WebViewActivity : PlainActivity() {
    override val rootLayoutId: Int
        get() = R.layout.activity_normal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // fragment_normal must be a FrameLayout in activity_normal, or the typed lookup fails.
        findViewById<FrameLayout>(R.id.fragment_normal).addView(webView)
        webView.loadUrl(intent.getStringExtra("url"))
    }
}

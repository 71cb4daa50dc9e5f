package com.lordarix.app.ui.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lordarix.app.R
import com.lordarix.app.baseClasses.BaseActivity

/**
 * Shows the web page whose address comes in the "web_url" extra, such as the deposit page.
 */
class WebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // Links open inside this screen rather than in another browser.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra(WEB_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val WEB_URL = "web_url"
    }
}

/*
 * Opens a web page under the shared toolbar. start passes the url as an extra, and initData loads
 * it. Each finished page sets the activity title, which the toolbar then shows.
 */
package com.albevex.scene

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import com.albevex.scene.base.EngineToolbarActivity
import com.albevex.scene.databinding.ActivityWebviewBinding

/**
 * Shows the page at the url it is started with, titled with the page's title.
 */
class WebViewActivity : EngineToolbarActivity<ActivityWebviewBinding>(R.layout.activity_webview) {
    companion object {
        private const val URL = "url"

        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(URL, url))
        }
    }

    override fun initView() {
        binding.webView.webViewClient = object : WebViewClient() {
            // view.title can be null, in which case the activity title is set to null.
            override fun onPageFinished(view: WebView, url: String?) {
                title = view.title
            }
        }
    }

    override fun initData() {
        // If the extra is absent, nothing is loaded and the WebView stays empty.
        intent.getStringExtra(URL)?.let { binding.webView.loadUrl(it) }
    }
}

package app.web

import android.webkit.WebView

/**
 * Loads [html] into [webView] when run on the UI thread. [type] 2 loads it as UTF-8 HTML
 * without a base URL.
 */
class HtmlRunnable(val webView: WebView?, val html: String, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            2 -> webView?.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "UTF-8", null)
            else -> throw IllegalArgumentException("No action $type")
        }
    }
}

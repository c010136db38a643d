/*
 * Shows article pages in a WebView and mirrors load progress into a Compose state that the caller
 * owns. onPageStarted sets the flag. onPageFinished restyles club-website pages by injecting CSS
 * and then clears the flag. shouldOverrideUrlLoading decides which links the WebView follows
 * itself. Any composable that reads the state recomposes on each change.
 */
package de.landedor.app

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import org.json.JSONObject

class ArticleWebViewClient internal constructor(
    private val loading: MutableState<Boolean>
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loading.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Pages of the club website get a style sheet that shows only the article content in the app's dark colours.
        if (url?.contains("deutscher-funk-club.de", ignoreCase = true) == true) {
            // Line breaks become spaces so the CSS is a single line, and JSONObject.quote escapes
            // it into a valid JavaScript string literal.
            val css = """
            html,body{margin:0!important;padding:0!important;background:#0D0E10!important;color:#F1F2F4!important;font-family:sans-serif!important}
            body>*{display:none!important}
            body>.inhalt-main{display:block!important}
            .inhalt-main,.inhalt,.inhaltbox-a{display:block!important;box-sizing:border-box!important;width:100%!important;max-width:none!important;min-height:0!important;float:none!important;margin:0!important;padding:10px!important;border:0!important;background:#0D0E10!important;color:#F1F2F4!important}
            .inhaltbox-b,.btn,h6{display:none!important}
            table,tbody,tr,td{box-sizing:border-box!important;max-width:100%!important;background:#191B1F!important;color:#F1F2F4!important;border-color:#F59E42!important}
            td{padding:10px!important}
            p,li{font-size:17px!important;line-height:1.55!important;color:#F1F2F4!important}
            strong,h1,h2,h3,h4,h5{color:#F1F2F4!important}
            a{color:#F59E42!important}
            img{display:block!important;max-width:100%!important;width:auto!important;height:auto!important;margin:10px auto!important}
            @media (min-width:900px){.inhalt-main{max-width:1000px!important;margin:0 auto!important}}
        """.trimIndent().replace("\n", " ")
            // The script appends a new style element to the document head; its result is not
            // needed, hence the null callback.
            view?.evaluateJavascript(
                "(function(){var s=document.createElement('style');s.textContent=${JSONObject.quote(css)};document.head.appendChild(s);})();",
                null
            )
        }
        // Every finished page reaches this line, whether or not it is on the club domain, so the
        // flag never stays true after a load.
        loading.value = false
    }

    // Only http and https links are loaded in the WebView; every other scheme is blocked.
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val scheme = request?.url?.scheme.orEmpty()
        // False lets the WebView load the URL itself and true cancels it, so a mailto: link, or a
        // null request with its empty scheme, goes nowhere.
        return scheme !in setOf("http", "https")
    }
}

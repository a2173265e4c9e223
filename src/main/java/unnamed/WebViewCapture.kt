/*
 * Holds a request flow and two atomic flags for WebView capture. captureWebView runs a
 * CaptureBlock on the main thread, which WebView requires, and only after that block returns does
 * it call CaptureCompletion.signal.
 */
package unnamed

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WebViewCapture(val scope: CoroutineScope) {

    val requests = EventFlows.create(0, 6, null)

    val isLoading = AtomicHelper.create(false)

    val isReady = AtomicHelper.create(false)

    suspend fun captureWebView(webView: WebView) {
        withContext(Dispatchers.Main, CaptureBlock(this, webView, null, 1))
        CaptureCompletion.signal()
    }
}

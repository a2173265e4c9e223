package com.elvaza.web

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

/** An error the WebView reported for [request]. */
data class WebViewError(
    val request: WebResourceRequest?,
    val error: WebResourceError,
)

package com.k2.consolelauncher.shortcuts.presentation.web_image_retriever

import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

/**
 * The web view client of the image search. The page-start, history and error callbacks are the
 * base client's own: they keep the web view state and the navigator's back and forward flags.
 */
internal class GoogleImageSearchWebViewClient(private val viewModel: WebImageRetrieverViewModel) : AccompanistWebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // A null url is stored as an empty string, so the query is never null.
        this.viewModel.query.value = url ?: ""
    }
}

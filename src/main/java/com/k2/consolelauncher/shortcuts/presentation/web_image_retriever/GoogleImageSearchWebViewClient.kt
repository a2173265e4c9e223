package com.k2.consolelauncher.shortcuts.presentation.web_image_retriever

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.LoadingState
import unnamed.ResourceErrorEntry
import unnamed.WebViewCapture
import unnamed.WebViewState

class GoogleImageSearchWebViewClient(private val viewModel: WebImageRetrieverViewModel) : WebViewClient() {
    /**
     * Both lateinit fields must be set before the first callback, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: WebViewState
    lateinit var navigator: WebViewCapture

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // The back and forward flags are refreshed after each history update, so they match the
        // view after every navigation.
        this.navigator.isLoading.value = view.canGoBack()
        this.navigator.isReady.value = view.canGoForward()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // A null url is stored as an empty string, so the query is never null.
        this.viewModel.query.value = url ?: ""
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Resets progress and clears old errors before the new page loads, so nothing carries over
        // from the previous page.
        this.state.loadingState.value = LoadingState.Loading(0.0f)
        this.state.errors.clear()
        val webViewState = this.state
        webViewState.pageTitle.value = null
        webViewState.pageIcon.value = null
        webViewState.url.value = url
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only non-null errors are recorded, so every stored entry holds an error.
        if (error != null) {
            this.state.errors.add(ResourceErrorEntry(request, error))
        }
    }
}

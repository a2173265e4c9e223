package com.elvaza.web

/** What a [WebViewState] shows; [NavigatorOnly] leaves loading to the navigator. */
sealed class WebContent {
    /** No content of its own: pages are loaded through the navigator only. */
    data object NavigatorOnly : WebContent()
}

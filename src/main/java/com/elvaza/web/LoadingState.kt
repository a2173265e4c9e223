package com.elvaza.web

/** The page loading state of a [WebViewState]. */
sealed class LoadingState {
    /** Nothing has started loading yet. */
    data object Initializing : LoadingState()
}

/*
 * Holds Compose snapshot state for one WebView, covering the content to show, loading progress,
 * title, current error, history and a reference to the view, so that composables reading any of
 * these recompose when it changes.
 */
package com.elvaza.web

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

@Stable
class WebViewState(webContent: WebContent) {
    /**
     * WebView state bundle restored by [WebStateSaver].
     */
    internal var restoredState: Bundle? = null

    internal val lastLoaded = mutableStateOf<String?>(null)

    var webContent: WebContent by mutableStateOf(webContent)

    /**
     * Starts as Initializing. The internal setter means only code in this module can update it,
     * which is also true of the title and error below.
     */
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set

    var pageTitle: String? by mutableStateOf(null)
        internal set

    var errorsForCurrentRequest: WebViewError? by mutableStateOf(null)
        internal set

    val pageHistory: SnapshotStateList<String> = mutableStateListOf()

    /**
     * A reference for the WebView.
     */
    val webView: MutableState<WebView?> = mutableStateOf(null)
}

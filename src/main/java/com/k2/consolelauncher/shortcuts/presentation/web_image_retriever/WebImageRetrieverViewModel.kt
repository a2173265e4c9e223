/*
 * Holds the web image retriever screen's state: Compose state for the query, preview file and
 * loading flag, plus the WebView state; its dependencies are public so extension functions like
 * setImageFromUrl can use them.
 */
package com.k2.consolelauncher.shortcuts.presentation.web_image_retriever

import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.shortcuts.domain.WebImageGateway

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState
import io.github.vinceglb.filekit.PlatformFile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class WebImageRetrieverViewModel(
    val gateway: WebImageGateway,
    val strings: StringResolver,
    val notifications: NotificationDispatcher,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Navigator-only content, so pages load through navigation rather than a fixed URL.
     */
    val uiState = WebViewState(WebContent.NavigatorOnly)

    val query = mutableStateOf("")

    /**
     * Written by setImageFromUrl; null means no preview.
     */
    val previewUrl = mutableStateOf<PlatformFile?>(null)

    val isLoading = mutableStateOf(false)

    var currentUrl: String? = null

}

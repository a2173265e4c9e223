package com.k2.consolelauncher.shortcuts.presentation.web_image_retriever

import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.shortcuts.domain.WebImageGateway

import unnamed.BaseViewModel
import unnamed.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.UiStateHolder
import unnamed.Url
import unnamed.mutableStateOf

internal class WebImageRetrieverViewModel(
    val gateway: WebImageGateway,
    val strings: StringResolver,
    val notifications: NotificationDispatcher,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel() {
    val uiState = UiStateHolder()

    val query = mutableStateOf("")

    /**
     * Null until an image is fetched, and set back to null when the fetch returns no image.
     */
    val previewUrl = mutableStateOf<Url?>(null)

    val isLoading = mutableStateOf(false)

    var currentUrl: String? = null

}

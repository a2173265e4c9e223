package com.k2.consolelauncher.shortcuts.presentation.web_image_retriever

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import unnamed.CommonUtils
import unnamed.MultiCaseAction
import unnamed.WebView
import unnamed.WebViewCapture

@Composable
fun GoogleImageSearch(model: WebImageRetrieverViewModel, modifier: Modifier, webViewCapture: WebViewCapture) {
    run {
        WebView(
            state = model.uiState,
            modifier = CommonUtils.adjustModifier(modifier),
            captureBackPresses = false,
            navigator = webViewCapture,
            onCreated = remember(model) {
                // Keyed on the model, so the creation callback is rebuilt only when the model
                // changes.
                MultiCaseAction(model, 25)
            },
            onDispose = null,
            client = GoogleImageSearchWebViewClient(model),
            onError = null
        )
    }
}

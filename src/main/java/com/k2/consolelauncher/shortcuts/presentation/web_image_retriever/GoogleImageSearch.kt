package com.k2.consolelauncher.shortcuts.presentation.web_image_retriever

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.web.WebViewNavigator

@Composable
internal fun GoogleImageSearch(model: WebImageRetrieverViewModel, modifier: Modifier, webViewCapture: WebViewNavigator) {
    run {
        com.google.accompanist.web.WebView(
            state = model.uiState,
            modifier = modifier,
            captureBackPresses = false,
            navigator = webViewCapture,
            onCreated = remember(model) {
                // Keyed on the model, so the creation callback is rebuilt only when the model
                // changes.
                { webView: WebView ->
                    val settings = webView.settings
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // Removes the "; wv" marker from the user agent.
                    webView.settings.userAgentString = webView.settings.userAgentString.replace("; wv", "")
                    webView.isLongClickable = true
                    webView.isFocusable = true
                    webView.isFocusableInTouchMode = true
                    // The compiled body also sets an OnTouchListener (TouchListener, declared nowhere): left out.
                    webView.setOnCreateContextMenuListener(WebImageContextMenuListener(model))
                }
            },
            client = GoogleImageSearchWebViewClient(model),
        )
    }
}

/**
 * A long press on an image of the page offers one item (id 0), which loads that image through
 * [WebImageRetrieverMenuListener]. (A guess: the compiled ContextMenuListener body is not in the
 * tree; item id 0 is what WebImageRetrieverMenuListener reads.)
 */
internal class WebImageContextMenuListener(private val viewModel: WebImageRetrieverViewModel) : View.OnCreateContextMenuListener {
    override fun onCreateContextMenu(menu: android.view.ContextMenu, v: View, menuInfo: android.view.ContextMenu.ContextMenuInfo?) {
        val result = (v as WebView).hitTestResult
        if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.add(0, 0, 0, v.context.getString(com.k2.consolelauncher.R.string.retrieverUseImage))
                .setOnMenuItemClickListener(WebImageRetrieverMenuListener(viewModel, result))
        }
    }
}

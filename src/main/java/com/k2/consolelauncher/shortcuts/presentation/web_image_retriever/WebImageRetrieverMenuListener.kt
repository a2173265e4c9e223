package com.k2.consolelauncher.shortcuts.presentation.web_image_retriever

import android.view.MenuItem
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Starts an image load from the URL of the long-pressed web element when menu item 0 is chosen.
 * (Written back from the lowered WebImageRetrieverMenuListener.java beside it.)
 */
internal class WebImageRetrieverMenuListener(
    val viewModel: WebImageRetrieverViewModel,
    val hitTestResult: WebView.HitTestResult,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == 0) {
            // Throws NullPointerException when the hit-test result has no extra, before the
            // loading flag is set.
            val str = hitTestResult.extra!!
            viewModel.isLoading.value = true
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) { viewModel.setImageFromUrl(str) }
            return true
        }
        // Any other item id is reported as handled, with no action taken.
        return true
    }
}

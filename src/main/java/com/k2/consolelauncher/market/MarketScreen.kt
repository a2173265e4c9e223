package com.k2.consolelauncher.market

import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Resolves the [MarketViewModel] and the injected dependencies, then hands the copy and
 * open-URL callbacks to [MarketContent].
 */
@Composable
fun MarketScreen() {
    val vm: MarketViewModel = koinViewModel()
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current

    val appBuildInfo: AppBuildInfo = koinInject()
    val suppressor: ResumeResetSuppressor = koinInject()
    // Both callbacks only raise the resume-reset suppressor; the clipboard, context and build info
    // are keys, so a new clipboard manager or context yields a fresh lambda.
    val copyFeedback = remember(suppressor, clipboardManager, appBuildInfo) {

        {
            suppressor.setSuppressed(true)
        }
    }
    val onOpenUrl = remember(context, suppressor) {

        { _: String ->
            suppressor.setSuppressed(true)
        }
    }
    // The same remembered lambdas reach the content each time unless a key changes, so it is not
    // handed a new callback on every recomposition.
    MarketContent(vm, copyFeedback, onOpenUrl)
}

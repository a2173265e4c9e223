/*
 * Renders the right-hand media pane for a shortcut by wrapping ShortcutMediaPaneContent in a
 * themed Surface, passing most parameters through under new names. When Google is the selected
 * source, it also points the view model's web view at a search for the shortcut's display title.
 * The effect reruns when the source or the title changes, and viewModel.currentUrl remembers the
 * last title searched.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewNavigator
import java.net.URLEncoder

@Composable
internal fun ShortcutMediaRightPane(
    data: ShortcutData,
    sources: ScraperSources,
    sourceList: List<ScraperImage>,
    allowSkip: Boolean,
    showOptions: Boolean,
    requiresSignIn: Boolean,
    viewModel: WebImageRetrieverViewModel,
    webViewCapture: WebViewNavigator,
    onDismiss:        () -> Unit,
    onSelect:         (Any) -> Unit,
    modifier:         Modifier,
    category:         String?,
    isCompact:        Boolean,
    failureKind:      ScrapeFailureKind?,
    onRetry:          () -> Unit
) {
    // Keyed on the title, so the value and the effect key below change only when the display title
    // changes.
    val identifier = remember(data.runtimeInfo.displayTitle) { data.runtimeInfo.displayTitle }
    // When Google is the source and the subject changes, navigate the google webview to the query
    LaunchedEffect(sources, identifier) {
        // currentUrl holds the title, not a URL, so switching away from Google and back with the
        // same title does not reload the page.
        if (sources == ScraperSources.Google && identifier != viewModel.currentUrl) {
            viewModel.currentUrl = identifier
            // URLEncoder uses form encoding, which turns spaces into "+", so they are rewritten,
            // e.g. "Half Life 2" becomes "Half%20Life%202"; a literal "+" in the title is already
            // "%2B" and stays unchanged.
            val q = URLEncoder.encode(identifier, "UTF-8")
                .replace("+", "%20")
            val url = "https://www.google.com/search?tbm=isch&q=$q"
            // The query text and the web content are both set to the same URL, so they stay in
            // step.
            viewModel.query.value = url
            viewModel.uiState.content = WebContent.Url(url)
        }
    }
    val tokens = LocalThemeTokens.current
    Surface(
        modifier = modifier,
        color = tokens.colors.paneBackground,
        shape = if (isCompact) tokens.shapes.extraLarge else tokens.shapes.large
    ) {
        // requiresSignIn is passed as isScreenScraper, allowSkip as allowRemoval, and showOptions
        // as showCategoryTabs.
        ShortcutMediaPaneContent(
            selectedSource       = sources,
            viewModel            = viewModel,
            webViewCapture    = webViewCapture,
            isScreenScraper      = requiresSignIn,
            onDismiss            = onDismiss,
            allowRemoval         = allowSkip,
            sourceList           = sourceList,
            failureKind          = failureKind,
            onRetry              = onRetry,
            showCategoryTabs     = showOptions,
            onSelect             = onSelect,
            category             = category,
            isCompact            = isCompact,
        )
    }
}

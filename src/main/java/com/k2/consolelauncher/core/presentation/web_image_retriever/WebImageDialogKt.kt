/*
 * Hosts the image-search web page and passes image picks back to the screen model.
 * GoogleImageSearch binds a WebView to the model's webViewState and stores each finished page's
 * URL in the model. It also exposes an ImageInterface to page JavaScript, which forwards chosen
 * URLs to setImageFromUrl. searchGoogleImages starts a search by pointing that same state at an
 * image-search URL.
 */
package com.k2.consolelauncher.core.presentation.web_image_retriever

import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.scraper.data.ScraperSource
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewNavigator
import org.koin.compose.koinInject

@Composable
internal fun GoogleImageSearch(
    modifier: Modifier,
    viewModel: WebImageRetrieverScreenModel,
    navigator: WebViewNavigator,
) {
    val player = koinInject<SoundEffectsPlayer>()
    
    val context = LocalContext.current
    val state = viewModel.webViewState
    val client =
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // A null URL is stored as an empty string.
                viewModel.url.value = url ?: ""
            }
        }
    com.google.accompanist.web.WebView(
        state = state,
        navigator = navigator,
        client = client,
        modifier = modifier,
        onCreated = remember(viewModel, context) {
            {
                // JavaScript must be on for page scripts to reach the interface registered below.
                it.settings.javaScriptEnabled = true
                it.addJavascriptInterface(
                    ImageInterface { url ->
                        viewModel.setImageFromUrl(context, url)
                    },
                    "ImageInterface",
                )
            }
        },
    )
}

/**
 * Fetches the source for the query only while nothing has been loaded yet.
 */
private suspend inline fun fetchSourceIfEmpty(
    source: ScraperSource,
    query: String,
) {
    if (source.source.isEmpty()) source.fetch(query)
}

private fun searchGoogleImages(
    title: String,
    other: String,
    screenModel: WebImageRetrieverScreenModel,
) {
    // For title "Zelda" and other "cover" the query is "Zelda cover", which encodes to
    // "Zelda%20cover".
    val query = "$title $other"
    // The whole query is percent-encoded, so reserved characters stay part of the search text.
    val url = "https://www.google.com/search?tbm=isch&q=${Uri.encode(query)}"
    screenModel.url.value = url
    // Assigning new content is what makes the bound WebView load the URL.
    screenModel.webViewState.content = WebContent.Url(url)
}

/*
 * Lets a WebViewState survive recreation through rememberSaveable. Save packs the title, the last
 * loaded value and the WebView's own state bundle into a map, and restore rebuilds a NavigatorOnly
 * state from that map.
 */
package com.elvaza.web

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Saves the page title, last loaded URL and the WebView's own state bundle.
 */
val WebStateSaver: Saver<WebViewState, Any> = mapSaver(
    save = {
        val bundle = Bundle()
        it.webView.value?.saveState(bundle)
        mapOf(
            "pagetitle" to it.pageTitle,
            "lastloaded" to it.lastLoaded.value,
            "bundle" to bundle
        )
    },
    restore = {
        WebViewState(WebContent.NavigatorOnly).apply {
            // These keys must match the ones written by save. History, loading state and errors
            // are not stored, so they start at their defaults.
            pageTitle = it["pagetitle"] as String?
            lastLoaded.value = it["lastloaded"] as String?
            restoredState = it["bundle"] as Bundle?
        }
    }
)

@Composable
fun rememberSaveableWebViewState(): WebViewState =
    rememberSaveable(saver = WebStateSaver) {
        WebViewState(WebContent.NavigatorOnly)
    }

package com.k2.consolelauncher.shortcuts.presentation.menu

/** State of the web-mode bar: the current URL, whether the page can go back, and
 *  the back and enter-URL actions. */
data class MediaWebBar(
    val url: String,
    val canGoBack: Boolean,
    val onBack: () -> Unit,
    val onEnterUrl: () -> Unit,
)

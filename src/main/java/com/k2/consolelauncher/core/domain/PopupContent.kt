package com.k2.consolelauncher.core.domain

// The content of a popup: the app, a title and, when there is one, the text.
data class PopupContent(
    val app: String,
    val title: String,
    val text: String?,
) {
    // Only whether there is text; the texts themselves stay out of logs.
    override fun toString(): String = "PopupContent(hasText=${text != null})"
}

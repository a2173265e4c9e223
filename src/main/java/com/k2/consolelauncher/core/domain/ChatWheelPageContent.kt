package com.k2.consolelauncher.core.domain

/** Everything the wheel shows for one page. */
data class ChatWheelPageContent(
    val title: String,
    val items: List<ChatWheelEntry>
)

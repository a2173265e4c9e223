package com.k2.consolelauncher.core.domain

/** One slot on the wheel. [glyph] may be null. */
data class ChatWheelEntry(
    val id: String,
    val glyph: String?,
    val label: String
)

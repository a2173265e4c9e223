package com.k2.consolelauncher.pauseoverlay

/**
 * What the chat-mode key handling does with one key event.
 */
internal data class ChatKeyVerdict(
    val consume: Boolean = false,
    val armHold: Boolean = false,
    val cancelHold: Boolean = false,
    val openWheel: Boolean = false,
)

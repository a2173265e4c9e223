package com.k2.consolelauncher.core.presentation.components.dialogs

/**
 * Text to show together with its [TextMessageType].
 */
data class TextMessage(val text: String, val type: TextMessageType = TextMessageType.NORMAL)

package com.k2.consolelauncher.core.presentation.components

/**
 * Kind of a notification, resolved from its icon and message.
 */
enum class NotificationKind {
    /**
     * Fallback when neither the icon nor the message matches another kind.
     */
    Info,
    Success,
    Warning,
    Error
}

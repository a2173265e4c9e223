package com.k2.consolelauncher.core.presentation.notifications

/**
 * An entry as the notifications list shows it. A [leaving] entry stays in place and animates out
 * after [delayMs].
 */
internal data class ShownEntry(
    val entry: NotificationEntry,
    val leaving: Boolean = false,
    val delayMs: Long = 0L,
)

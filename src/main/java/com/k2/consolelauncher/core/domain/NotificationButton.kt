package com.k2.consolelauncher.core.domain

/** One action button of a mirrored notification: its [index] and [label]. */
data class NotificationButton(
    val index: Int,
    val label: String,
) {
    // Logs the label's length, not its text.
    override fun toString(): String = "NotificationButton(index=$index, labelLength=${label.length})"
}

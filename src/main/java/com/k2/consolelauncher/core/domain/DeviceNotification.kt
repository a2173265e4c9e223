/*
 * Immutable snapshot of one notification: its source, optional title, text and thread, action
 * buttons and state flags.
 */
package com.k2.consolelauncher.core.domain

data class DeviceNotification(
    val key: String,
    val packageName: String,
    val appLabel: String,
    val postedAtMs: Long,
    val title: String?,
    val text: String?,
    val thread: NotificationThread?,
    val buttons: List<NotificationButton>,
    val clearable: Boolean,
    val canOpen: Boolean,
    val seen: Boolean,
    val media: Boolean = false,
) {
    /**
     * Prints only the button count and two flags, leaving out key, package, title and text.
     */
    override fun toString(): String =
        "DeviceNotification(buttons=${buttons.size}, clearable=$clearable, seen=$seen)"
}

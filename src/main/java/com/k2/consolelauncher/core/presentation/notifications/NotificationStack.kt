/*
 * Groups one package's notifications; firstNotification throws NoSuchElementException on an empty
 * stack, so callers need items.
 */
package com.k2.consolelauncher.core.presentation.notifications

import com.k2.consolelauncher.core.domain.DeviceNotification

data class NotificationStack(
    val packageName: String,
    val items: List<DeviceNotification>,
) {
    fun hasDismissible(): Boolean = items.any { it.clearable }
    fun firstNotification(): DeviceNotification = items.first()
}

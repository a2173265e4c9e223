/*
 * Cancels the clearable notifications with non-blank keys in one batch, and returns how many
 * distinct keys were sent, or 0 if the canceller reports failure.
 */
package com.k2.consolelauncher.notifications

import com.k2.consolelauncher.core.domain.DeviceNotification

class CancelPolicy(
    private val canceller: Canceller,
) {

    fun cancelClearable(notifications: List<DeviceNotification>): Int {
        val valid = notifications.filter { it.clearable && !it.key.isBlank() }
        // Duplicate keys collapse, so keys a, a, b send two keys.
        val keys = valid.map { it.key }.toSet().toList().toTypedArray()
        if (keys.isEmpty()) return 0
        return if (canceller.cancel(keys)) keys.size else 0
    }
}

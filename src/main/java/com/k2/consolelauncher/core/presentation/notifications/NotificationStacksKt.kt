/*
 * Groups notifications by package into stacks ordered newest first, then orders the stacks by the
 * post time of each stack's first item.
 */
package com.k2.consolelauncher.core.presentation.notifications

import com.k2.consolelauncher.core.domain.DeviceNotification

internal fun groupNotificationStacks(
    notifications: List<DeviceNotification>,
): List<NotificationStack> =
    notifications
        .groupBy { it.packageName }
        .map { (packageName, items) ->
            NotificationStack(packageName, items.sortedByDescending { it.postedAtMs })
        }
        .sortedByDescending { it.firstNotification().postedAtMs }

package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.presentation.notifications.NotificationActions

/**
 * Every callback defaults to a no-op, so a page built without a gateway can still be rendered.
 */
data class PauseNotificationsActions(
    val list: NotificationActions = defaultActions,
    val onMedia: (String) -> Unit = {},
    val onOpenPlayer: () -> Unit = {},
    val onSeek: (Long) -> Unit = {},
    val onTurnOn: () -> Unit = {},
    val canTurnOn: Boolean = true,
    val onSeen: () -> Unit = {},
)

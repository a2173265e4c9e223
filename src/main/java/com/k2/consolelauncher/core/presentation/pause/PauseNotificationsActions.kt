/*
 * Holds the callbacks the pause notifications page fires. Every handler defaults to a no-op and
 * canTurnOn defaults to true, so callers can pass only what they use.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.domain.MediaCommand
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions

/**
 * No-op list handlers; onSetStackExpanded is not passed, so it keeps NotificationActions' own
 * default.
 */
val defaultActions = NotificationActions(
    onOpen = {},
    onPress = { _, _ -> },
    onDismiss = {},
    onOpenThread = {},
    onClearAll = {},
)

data class PauseNotificationsActions(
    val list: NotificationActions = defaultActions,
    val onMedia: (MediaCommand) -> Unit = {},
    val onOpenPlayer: () -> Unit = {},
    val onSeek: (Long) -> Unit = {},
    val onTurnOn: () -> Unit = {},
    val canTurnOn: Boolean = true,
    val onSeen: () -> Unit = {},
)

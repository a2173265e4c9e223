package com.k2.consolelauncher.core.presentation.notifications

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Home-screen notification badges: the unread count and the shortcuts that show a dot.
 */
data class HomeNotificationBadges(
    val unread: Int = 0,
    val dotIds: Set<ShortcutId> = emptySet(),
)

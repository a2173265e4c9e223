package com.k2.consolelauncher.settings.presentation.notifications

import com.k2.consolelauncher.core.domain.NotificationAccess
import com.k2.consolelauncher.settings.domain.LaunchableApp

/**
 * Everything the Notifications settings screen renders, derived from the user's settings, the
 * notification access, the overlay grant and the launchable app list (for the per-app hide picker).
 */
data class NotificationsUiState(
    val access: NotificationAccess = NotificationAccess.NotGranted,
    val showText: Boolean = true,
    val popups: Boolean = false,
    val overlayGranted: Boolean = false,
    val hidden: Set<String> = emptySet(),
    val apps: List<LaunchableApp> = emptyList(),
)

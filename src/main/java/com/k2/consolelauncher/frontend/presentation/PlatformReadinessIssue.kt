/*
 * Bundles one readiness problem's badge, dialog lines, and a fix button label with the shortcut
 * menu tab it opens.
 */
package com.k2.consolelauncher.frontend.presentation

import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import androidx.compose.ui.graphics.vector.ImageVector

data class PlatformReadinessIssue(
    val badgeText: String,
    val badgeIcon: ImageVector,
    val dialogIssues: List<String>,
    val fixButtonLabel: String,
    val fixTab: ShortcutMenuTab,
)

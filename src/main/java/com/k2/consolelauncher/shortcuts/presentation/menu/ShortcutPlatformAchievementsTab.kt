/*
 * Binds the platform achievements menu tab to one shortcut id. Its content places that shortcut's
 * achievements page inside the paging host, which supplies the callback for opening a listed game.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab

internal class ShortcutPlatformAchievementsTab(
    val shortcutId: ShortcutId,
) : ShortcutTab(ShortcutMenuTab.PlatformRetroAchievements) {
    @Composable
    override fun Content() {
        PlatformAchievementsPages { onOpenShortcut ->
            ShortcutPlatformAchievementsPage(shortcutId, onOpenShortcut)
        }
    }
}

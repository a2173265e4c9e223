package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.k2.consolelauncher.core.presentation.slots.PlayerInstallPanel
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import org.koin.compose.koinInject

/**
 * Platform's player-install tab. Looks up the shortcut data for [playerId] and
 * hosts [PlayerInstallPanel] for the resolved platform entity's shortName.
 */
internal class ShortcutPlayerInstallTab(
    val playerId: String
) : ShortcutTab(ShortcutMenuTab.PlayerInstall) {

    @Composable
    override fun Content() {
        val shortcutIndexRepository: ShortcutIndexRepository = koinInject()
        val playerInstallPanel: PlayerInstallPanel = koinInject()

        // Starts as null until the repository emits, so the first frame renders nothing.
        val shortcutData = shortcutIndexRepository.shortcutData(playerId).collectAsState(initial = null).value

        // Only render the panel once the platform entity has been resolved.
        val entity = shortcutData?.entity as? PlatformEntity ?: return
        playerInstallPanel.render(entity.shortName)
    }
}

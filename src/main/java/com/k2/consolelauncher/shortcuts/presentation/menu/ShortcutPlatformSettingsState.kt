/*
 * UI state for the platform settings tab: the loaded platform, its metadata, chosen directories
 * and installed players.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.net.Uri
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata

/**
 * The defaults stand for the state before loading: no entity, no paths, and players not yet
 * loaded.
 */
data class ShortcutPlatformSettingsState(
    val platformEntity: PlatformEntity? = null,
    val metadata: PlatformMetadata = PlatformMetadata(SimpleMetadata().commonMetadata),
    val displayTitle: String = "",
    val uriData: Map<Uri, String> = emptyMap(),
    val installedPlayers: List<Player> = emptyList(),
    val playersLoaded: Boolean = false,
)

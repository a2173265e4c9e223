/*
 * Holds the immutable UI state for one shortcut's retro settings: the retro and platform entities,
 * their metadata, the installed players and the game files.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.frontend.data.platforms.model.Player
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata

/**
 * Every field has a default, so a fresh instance holds empty metadata built from SimpleMetadata's
 * common metadata. playersLoaded separates "not loaded yet" from a loaded but empty player list.
 */
data class ShortcutRetroSettingsState(
    val retroEntity: RetroEntity? = null,
    val platformEntity: PlatformEntity? = null,
    val metadata: RetroMetadata = RetroMetadata(SimpleMetadata().commonMetadata),
    val platformMetadata: PlatformMetadata = PlatformMetadata(SimpleMetadata().commonMetadata),
    val installedPlayers: List<Player> = emptyList(),
    val playersLoaded: Boolean = false,
    val retroFiles: List<RetroGameFile> = emptyList()
)

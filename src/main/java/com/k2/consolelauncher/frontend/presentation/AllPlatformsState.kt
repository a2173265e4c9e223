package com.k2.consolelauncher.frontend.presentation

import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/**
 * Every field defaults to empty or zero, so the screen can render before data arrives.
 */
data class AllPlatformsState(
    val platforms: List<ShortcutData> = emptyList(),
    /** Number of platforms. */
    val platformCount: Int = 0,
    /** Number of games across them. */
    val gameCount: Int = 0,
    /** Platforms whose player is missing. */
    val missingPlayers: Set<PlatformShortName> = emptySet(),
    /** Platforms that can be added. */
    val addablePlatforms: List<AddablePlatform> = emptyList(),
    /** Number of games in each platform, keyed by shortcut ID. */
    val gameCounts: Map<ShortcutId, Int> = emptyMap(),
    /** Emulator name of each platform, keyed by shortcut ID. */
    val emulators: Map<ShortcutId, String> = emptyMap(),
)

package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/**
 * Returns null when the gateway finds no manifest.
 */
internal suspend fun ShortcutMediaViewModel.scanMediaFromFile(
    data: ShortcutData,
): ShortcutMediaManifest? =
    gateway.scanMedia(data)

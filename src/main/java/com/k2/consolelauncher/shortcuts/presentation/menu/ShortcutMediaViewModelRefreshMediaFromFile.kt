package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/**
 * The image types that currently show art taken from the game's own files.
 */
internal suspend fun ShortcutMediaViewModel.scanMediaFromFile(
    data: ShortcutData,
): Set<ImageType> =
    gateway.gameFileArtTypes(data)

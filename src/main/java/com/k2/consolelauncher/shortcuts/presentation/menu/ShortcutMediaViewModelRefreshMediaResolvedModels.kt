package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/**
 * Produces one entry per ImageType, downloaded one after another at the requested width.
 */
internal suspend fun ShortcutMediaViewModel.resolveImageModels(
    data: ShortcutData,
    requestedWidthPx: Int,
): Map<ImageType, Any> =
    ImageType.entries.associateWith { type ->
        gateway.downloadImage(data, type, requestedWidthPx)
    }

package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/**
 * Produces one image model per ImageType, resolved one after another for the given image version.
 */
internal suspend fun ShortcutMediaViewModel.resolveImageModels(
    data: ShortcutData,
    version: Int,
): Map<ImageType, Any?> =
    ImageType.entries.associateWith { type ->
        gateway.customImageModel(data, type, version)
    }

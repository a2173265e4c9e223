package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService

/**
 * Holds the image info for one role lookup.
 */
private class RoleImageLookup(
    val info: ShortcutImageService.RoleImageInfo,
)

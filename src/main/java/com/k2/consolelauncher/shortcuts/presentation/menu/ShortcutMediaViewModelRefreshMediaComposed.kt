package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/**
 * Asks the gateway whether an icon can be composed for the shortcut's entity.
 */
internal suspend fun ShortcutMediaViewModel.hasComposedMedia(data: ShortcutData): Boolean =
    gateway.isIconComposed(data.entity)

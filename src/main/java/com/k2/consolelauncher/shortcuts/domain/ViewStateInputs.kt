package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

/**
 * Shortcut-side inputs for a tile's view-state: the [shortcut], whether it shows its badge and
 * its [art], if any.
 */
internal data class ViewStateInputs(val shortcut: ShortcutData, val showBadge: Boolean, val art: ImageType?)

package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.presentation.components.AchievementSource
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutTab

/**
 * UI state for the shortcut menu.
 *
 * - [model] is the shortcut being shown, or null.
 * - [tabs] is the active tab set.
 * - [notFound] marks that the shortcut could not be found.
 * - [subtitle] is the header subtitle.
 * - [source] is the achievement source, if any.
 */
data class ShortcutMenuState(
    val model: ShortcutData? = null,
    val tabs: List<ShortcutTab> = emptyList(),
    val notFound: Boolean = false,
    val subtitle: String? = null,
    val source: AchievementSource? = null,
)

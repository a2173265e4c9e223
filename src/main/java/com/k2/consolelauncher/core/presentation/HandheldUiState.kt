/*
 * Carries the data a handheld screen shows: shortcut view states and data, an icon size factor,
 * raUsername, and dock display flags.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/**
 * Defaults are empty lists, an icon size factor of 0.5, no raUsername and every flag off.
 */
data class HandheldUiState(
    val viewStates: List<ShortcutViewState> = emptyList(),
    val shortcutData: List<ShortcutData> = emptyList(),
    val homeIconSizeModifier: Float = 0.5f,
    val raUsername: String? = null,
    val useTransparentDocks: Boolean = false,
    val hasDockButtons: Boolean = false,
    val hasSettingsInDock: Boolean = false,
)

/*
 * Immutable snapshot of handheld home state; every field has a default, so a no-argument instance
 * is a valid empty starting state.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

data class HandheldUiState(
  val viewStates: List<ShortcutViewState> = emptyList(),
  val shortcutData: List<ShortcutData> = emptyList(),
  val homeIconSizeModifier: Float = 0.5f,
  val streamSingleRow: Boolean = false,
  val raUsername: String? = null,
  val hasDockButtons: Boolean = false,
  val hasSettingsInDock: Boolean = false,
)

package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

// One shortcut card: its data and view state, plus an optional source label and art.
data class LoungeCard(
    val data: ShortcutData,
    val view: ShortcutViewState,
    val source: String? = null,
    val art: LoungeArt? = null,
) {
    /**
     * Derived on every read from the entity, so it always tracks the current data.
     */
    val key: String get() = data.entity.id
}

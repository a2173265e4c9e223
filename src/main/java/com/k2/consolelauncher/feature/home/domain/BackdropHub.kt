/*
 * Carries the backdrop hub: an optional resolved source, the shelf of view states and the raw
 * shortcut data, which defaults to empty.
 */
package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

data class BackdropHub(
    val source: BackdropHubSource?,
    val shelf: List<ShortcutViewState>,
    val shortcutData: List<ShortcutData> = emptyList(),
) {
    companion object {
        val EMPTY = BackdropHub(null, emptyList())
    }
}

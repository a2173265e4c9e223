/*
 * Puts the shortcut list and settings bundle into the pair LibraryTilesMapper takes as input.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlin.Pair

class LibraryTilesCombiner {
    operator fun invoke(
        items: List<ShortcutData>,
        settings: SettingsBundle,
        artChanges: Pair<*, *>
    ): Pair<List<ShortcutData>, SettingsBundle> {
        return Pair(items, settings)
    }
}

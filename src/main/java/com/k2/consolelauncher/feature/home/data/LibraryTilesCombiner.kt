package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import unnamed.ClassBinding
import unnamed.SettingsBundle

class LibraryTilesCombiner {
    /**
     * Pairs the items with the settings; the third argument is ignored.
     */
    operator fun invoke(
        items: List<ShortcutData>,
        settings: SettingsBundle,
        unused: ClassBinding<*, *>
    ): ClassBinding<List<ShortcutData>, SettingsBundle> {
        return ClassBinding(items, settings)
    }
}

/*
 * Bundles a shortcut id list and its widget map, unchanged, into the single pair that
 * ShortcutLookupCollector takes as its binding.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.HomeWidget
import com.k2.consolelauncher.core.model.ShortcutId

internal class HomeShortcutsFlow {
    suspend operator fun invoke(
        shortcuts: List<ShortcutId>,
        entryMap: Map<ShortcutId, HomeWidget>,
    ): Pair<List<ShortcutId>, Map<ShortcutId, HomeWidget>> = Pair(shortcuts, entryMap)
}

package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.PreviewItems
import com.k2.consolelauncher.feature.home.domain.TopPreviewGames
import com.k2.consolelauncher.feature.home.domain.pickPreviewGames
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/**
 * Implementation of [TopPreviewGames].
 *
 * Loads all entries from [items], delegates filtering and selection to
 * [pickPreviewGames], and maps the result to [ShortcutId] values.
 */
internal class RoleArtTopPreviewGames(
    private val items: PreviewItems,
    private val hasArt: suspend (ShortcutEntity) -> Boolean,
) : TopPreviewGames {
    /**
     * Loads every entry on each call and selects afresh, so results follow the current contents of
     * items rather than any cached list.
     */
    override suspend fun loadPreviewGames(): List<ShortcutId> {
        val items = items.loadItems()
        // Passes fixed arguments 5 and 1500 with hasArt to pickPreviewGames; ids keep the order
        // pickPreviewGames returns.
        return pickPreviewGames(items, 5, 1500, hasArt).map { ShortcutId.of(it.id) }
    }
}

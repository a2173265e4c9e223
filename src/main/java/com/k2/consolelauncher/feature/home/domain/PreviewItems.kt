package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/* Supplies the entries that the preview lookup picks from. */
fun interface PreviewItems {
    /**
     * An empty result makes featuredInFolder return null without calling the selector.
     */
    suspend fun loadItems(): List<ShortcutEntity>
}

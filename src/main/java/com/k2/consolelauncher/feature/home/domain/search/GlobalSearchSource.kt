package com.k2.consolelauncher.feature.home.domain.search

import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/**
 * Supplies the searchable entries to the global search and looks up a chosen entry's shortcut.
 */
interface GlobalSearchSource {
    suspend fun recentEntries(): List<SearchEntry>
    /** The shortcut stored under [key], or null when there is none. */
    suspend fun find(key: String): ShortcutData?
}

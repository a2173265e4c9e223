/*
 * Answers theme-development lookups: the shortcut and folder queries each take one snapshot from
 * the shortcut index's DAO flows and return its first entry, while the settings-page and menu-tab
 * names are fixed lists.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevTargets
import com.k2.consolelauncher.settings.domain.SettingsPageId
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import kotlinx.coroutines.flow.first
import unnamed.LibraryLobbyRepository

// Adapter implementing [ThemeDevTargets]: supplies the first library
// shortcut and folder, and the available settings pages and menu tabs,
// which are collected once at construction.
internal class LibraryThemeDevTargets(
    private val shortcuts: ShortcutIndexRepository,
    lobby: LibraryLobbyRepository,
) : ThemeDevTargets {
    private val settingsPages: List<String> = SettingsPageId.allIds().map { it.name }

    private val menuTabs: List<String> = ShortcutMenuTab.entries.map { it.name }

    /**
     * Suspends until the DAO flow emits once and uses only that first list; if that list is empty
     * the result is null, even if a later emission would hold shortcuts.
     */
    override suspend fun firstShortcut(): ShortcutId? =
        shortcuts.indexDao
            .nonActionedObjects(false, true, true, false, false, true)
            .first()
            .firstOrNull()

    /**
     * Uses the same one-snapshot rule as firstShortcut, applied to the folders flow.
     */
    override suspend fun firstFolder(): ShortcutId? =
        shortcuts.indexDao.folders().first().firstOrNull()

    /**
     * Returns the same list on every call.
     */
    override fun availableSettingsPages(): List<String> = settingsPages

    override fun availableMenuTabs(): List<String> = menuTabs
}

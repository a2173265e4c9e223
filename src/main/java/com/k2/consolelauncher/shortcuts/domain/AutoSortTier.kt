/*
 * Ranks a shortcut for sorting: the recent-games folder -1, apps and retro 0, other folders 1,
 * market 3, anything else 2.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder

internal fun autoSortTier(shortcut: ShortcutEntity): Int = when (shortcut) {
    is AppEntity, is RetroEntity -> 0
    is FolderEntity -> if (shortcut.id == BuiltInSmartFolder.RecentGames.id) -1 else 1
    is MarketEntity -> 3
    else -> 2
}

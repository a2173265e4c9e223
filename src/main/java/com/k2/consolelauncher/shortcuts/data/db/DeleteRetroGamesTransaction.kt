/*
 * Copies the ids into a Set, dropping duplicates, before calling deleteRetroGames.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.core.model.ShortcutId

internal suspend fun ShortcutDao_Impl.deleteRetroGamesTransaction(ids: Collection<ShortcutId>) {
    deleteRetroGames(ids.toSet())
}

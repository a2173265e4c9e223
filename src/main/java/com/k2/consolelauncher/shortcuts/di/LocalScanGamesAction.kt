/*
 * Wraps the localScanGames function as an invokable action, passing it the injected ShortcutDao on
 * each call.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.localScanGames

internal class LocalScanGamesAction(
    private val dao: ShortcutDao,
) {
    suspend operator fun invoke() = localScanGames(dao)
}

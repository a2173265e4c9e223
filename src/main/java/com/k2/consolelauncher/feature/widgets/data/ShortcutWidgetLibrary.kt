/*
 * Builds widget games from the shortcut index and last-played rows from the shortcut database.
 * game() resolves an id through the index and the runtime resolver, then attaches art from the
 * injected boxArt function. oldestPlayed() maps database rows to PlayedGame.
 */
package com.k2.consolelauncher.feature.widgets.data

import com.k2.consolelauncher.feature.widgets.domain.BoxArt
import com.k2.consolelauncher.feature.widgets.domain.PlayedGame
import com.k2.consolelauncher.feature.widgets.domain.WidgetGame
import com.k2.consolelauncher.feature.widgets.domain.WidgetLibrary
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver

/**
 * [WidgetLibrary] backed by the shortcut index and the last-played rows of the shortcut database.
 */
class ShortcutWidgetLibrary(
    private val shortcutDao: ShortcutDao,
    private val shortcutIndex: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val boxArt: (ShortcutEntity) -> BoxArt?,
) : WidgetLibrary {

    /**
     * Returns null when the shortcut is unknown or does not resolve to a game.
     */
    override suspend fun game(gameId: String): WidgetGame? {
        // An id missing from the index returns null before metadata or the resolver is consulted.
        val entity = shortcutIndex.getEntity(gameId) ?: return null
        val metadata = shortcutIndex.getMetadata(gameId)
        val info = runtimeResolver.resolve(entity, metadata)
        // Only an explicit true passes; any other value returns null before box art is looked up.
        if (info.isGame != true) return null
        val art = boxArt(entity)
        // When boxArt gives null, artPath is null and artIsIcon is false.
        return WidgetGame(gameId, info.displayTitle, art?.path, artIsIcon = art?.isIcon == true)
    }

    /**
     * Passes limit and since straight to the DAO and keeps each row's id and lastPlayed, in the
     * DAO's order.
     */
    override suspend fun oldestPlayed(limit: Int, since: Long): List<PlayedGame> =
        shortcutDao.getRetroRowsSince(since = since, limit = limit).map {
            PlayedGame(it.id, it.lastPlayed)
        }

    companion object
}

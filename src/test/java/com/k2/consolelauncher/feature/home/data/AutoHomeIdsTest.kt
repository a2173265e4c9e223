/*
 * Checks `buildAutoHomeIds` with one played game, one app and the add tile. It covers both the
 * recent-games folder layout and the preset-sort layout.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.AUTO_HOME_RECENT_GAMES_FOLDER_ID
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** J04: the ids of the automatic home, as the handheld state pipeline builds them. */
class AutoHomeIdsTest {
    private val add = ShortcutId.of(AddEntity().id)
    private val recentGames = ShortcutId.of(AUTO_HOME_RECENT_GAMES_FOLDER_ID)
    private val game = ShortcutId.of("game")
    private val app = ShortcutId.of("app")

    @Test
    fun recentGamesFolderLeadsOnlyOnceAGameWasPlayed() {
        // With preset sort off, one played game makes the recent-games folder lead, followed by
        // the apps and then the add tile.
        assertEquals(listOf(recentGames, app, add), buildAutoHomeIds(listOf(game), listOf(app), null, includeHomePresetSort = false))
        // With no played game, no folder id is emitted.
        assertEquals(listOf(app, add), buildAutoHomeIds(emptyList(), listOf(app), null, includeHomePresetSort = false))
    }

    @Test
    fun presetSortListsThePlayedGamesThemselvesOnce() {
        // With preset sort on, the played game leads and is not repeated, even though the passed
        // list also contains it.
        assertEquals(listOf(game, app, add), buildAutoHomeIds(listOf(game), listOf(app, game, add), null, includeHomePresetSort = true))
    }
}

package com.k2.consolelauncher.feature.widgets

import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.feature.widgets.domain.BeenAWhileState
import com.k2.consolelauncher.feature.widgets.domain.PlayedGame
import com.k2.consolelauncher.feature.widgets.domain.RaProfile
import com.k2.consolelauncher.feature.widgets.domain.StaleGame
import com.k2.consolelauncher.feature.widgets.domain.WidgetAccount
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource
import com.k2.consolelauncher.feature.widgets.domain.WidgetGame
import com.k2.consolelauncher.feature.widgets.domain.WidgetLibrary
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** J17: "Been a while" lists up to three long-unplayed games, skipping ids that are no longer games. */
class BeenAWhileWidgetTest {

    private val now = 1_800_000_000_000L
    private fun daysAgo(days: Long) = now - TimeUnit.DAYS.toMillis(days)

    @Test
    fun staleGamesComeWithTheirAge() = runBlocking {
        var asked: Pair<Int, Long>? = null
        val library = object : WidgetLibrary {
            override suspend fun game(gameId: String) =
                if (gameId == "gone") null else WidgetGame(gameId, gameId.uppercase(), "/art/$gameId.png")
            override suspend fun oldestPlayed(limit: Int, since: Long): List<PlayedGame> {
                asked = limit to since
                return listOf(PlayedGame("metroid", daysAgo(200)), PlayedGame("gone", daysAgo(90)), PlayedGame("kirby", daysAgo(30)))
            }
        }
        val account = object : WidgetAccount {
            override suspend fun profile(): RaProfile? = null
            override suspend fun latestUnlock(username: String) = null
        }
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayTimeTracker::class.java)) { _, _, _ -> error("not used") } as PlayTimeTracker
        val source = WidgetDataSource(tracker, library, account, clock = { now })

        val state = source.getBeenAWhile(limit = 3)

        assertEquals(3 to daysAgo(WidgetDataSource.STALE_AFTER_DAYS), asked)
        assertEquals(
            BeenAWhileState.Games(
                listOf(
                    StaleGame(WidgetGame("metroid", "METROID", "/art/metroid.png"), 200),
                    StaleGame(WidgetGame("kirby", "KIRBY", "/art/kirby.png"), 30),
                ),
            ),
            state,
        )
    }
}

package com.k2.consolelauncher.feature.widgets

import org.robolectric.RuntimeEnvironment
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.model.PlayDay
import com.k2.consolelauncher.core.model.PlaySummary
import com.k2.consolelauncher.core.model.PlayTotal
import com.k2.consolelauncher.core.model.PlayWeek
import com.k2.consolelauncher.feature.widgets.domain.PlayedGame
import com.k2.consolelauncher.feature.widgets.domain.PlaytimeState
import com.k2.consolelauncher.feature.widgets.domain.RaProfile
import com.k2.consolelauncher.feature.widgets.domain.WidgetAccount
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource
import com.k2.consolelauncher.feature.widgets.domain.WidgetGame
import com.k2.consolelauncher.feature.widgets.domain.WidgetLibrary
import com.k2.consolelauncher.feature.widgets.ui.PlaytimeWidget
import com.k2.consolelauncher.feature.widgets.ui.PlaytimeWidgetReceiver
import com.k2.consolelauncher.feature.widgets.ui.formatPlaytime
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15: the Playtime widget's week (bars, today, top game) and its duration text. */
@RunWith(RobolectricTestRunner::class)
class PlaytimeWidgetTest {

    private val zone = ZoneOffset.UTC
    private val today = LocalDate.of(2026, 3, 4)
    private val now = today.atTime(15, 0).toInstant(zone).toEpochMilli()
    private fun start(date: LocalDate) = date.atStartOfDay(zone).toInstant().toEpochMilli()

    private val tracker = object : PlayTimeTracker {
        override suspend fun addPlayTime(timestamp: Long, packageName: String) = Unit
        override suspend fun reconcileExternal(now: Long) = Unit
        override suspend fun summary(now: Long) = PlaySummary(0L, 0, 0L, false)
        override suspend fun totalFor(timestamp: Long, packageName: String) = PlayTotal(0L, false)
        override suspend fun week(now: Long) = PlayWeek(
            days = (6 downTo 0).map { back ->
                val date = today.minusDays(back.toLong())
                PlayDay(start(date), if (back == 0) 3_600_000L else if (back == 2) 1_800_000L else 0L)
            },
            topGameId = "snes_zelda",
            topGameMillis = 3_600_000L,
            approximate = true,
        )
    }

    private val library = object : WidgetLibrary {
        override suspend fun game(gameId: String) = WidgetGame(gameId, "Zelda", null)
        override suspend fun oldestPlayed(limit: Int, since: Long) = emptyList<PlayedGame>()
    }

    private val account = object : WidgetAccount {
        override suspend fun profile(): RaProfile? = null
        override suspend fun latestUnlock(username: String) = null
    }

    @Test
    fun weekOfPlayBecomesBarsWithTodayAndTopGame() = runBlocking {
        val state = WidgetDataSource(tracker, library, account, clock = { now }, zone = { zone }).playtimeState()

        state as PlaytimeState.Week
        assertEquals(5_400_000L, state.totalMillis)
        assertEquals(7, state.bars.size)
        assertTrue(state.bars.last().today)
        assertEquals(1f, state.bars.last().fraction)
        assertEquals(0.5f, state.bars[4].fraction)
        assertEquals("Zelda", state.top?.title)
        assertTrue(state.approximate)
        assertTrue(PlaytimeWidgetReceiver().glanceAppWidget is PlaytimeWidget)

        val context = RuntimeEnvironment.getApplication()
        assertEquals("1 h 30 min", context.formatPlaytime(state.totalMillis))
    }
}

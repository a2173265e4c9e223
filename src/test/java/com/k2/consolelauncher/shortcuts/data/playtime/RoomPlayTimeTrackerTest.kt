package com.k2.consolelauncher.shortcuts.data.playtime

import org.junit.After
import org.junit.Before
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.model.PlaySummary
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J15 playtime: a game launch opens a play session; with no usage events to resolve it, the
 * session closes as a launch estimate and counts, marked approximate, in today's and the week's
 * totals (the graph's PlayTimeTracker).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RoomPlayTimeTrackerTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @After
    fun stopGraph() = stopKoin()

    @Test
    fun aLaunchCountsAsAnApproximateSessionOnceReconciled() = runBlocking(Dispatchers.IO) {
        val tracker = GlobalContext.get().get<PlayTimeTracker>()
        val now = LocalDate.of(2026, 12, 14).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        tracker.addPlayTime(now - 60_000L, "retro_game")
        assertEquals(PlaySummary(0L, 0, 0L, false), tracker.summary(now))
        tracker.reconcileExternal(now)
        assertEquals(PlaySummary(60_000L, 1, 60_000L, true), tracker.summary(now))
        assertEquals("retro_game", tracker.week(now).topGameId)
    }

    /** A session closed by one reconcile keeps its length when a later reconcile runs. */
    @Test
    fun aClosedSessionIsNotStretchedByALaterReconcile() = runBlocking(Dispatchers.IO) {
        val tracker = GlobalContext.get().get<PlayTimeTracker>()
        val now = LocalDate.of(2026, 12, 14).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        tracker.addPlayTime(now - 60_000L, "retro_game")
        tracker.reconcileExternal(now)
        tracker.reconcileExternal(now + 60_000L)
        assertEquals(PlaySummary(60_000L, 1, 60_000L, true), tracker.summary(now + 60_000L))
    }
}

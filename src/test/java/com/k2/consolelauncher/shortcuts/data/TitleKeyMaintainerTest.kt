/*
 * Two Robolectric tests write game and app rows straight into the shortcut DAO, then drive the
 * graph's TitleKeyMaintainer through its batch and check its work counters and readyFlow before
 * and after. The first test also reads the browse DAO's title page, so it covers both keying and
 * what the keys are used for. The graph comes from the test application, and @After stops the
 * global Koin context.
 */
package com.k2.consolelauncher.shortcuts.data

import org.junit.After
import org.junit.Before
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ConsoleLauncherApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J10, the library's title keys: a batch of TitleKeyMaintainer keys every unkeyed game, the
 * browse pages then order by the sort key and search the search key, and the keys turn ready.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class TitleKeyMaintainerTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    /**
     * Clears the global Koin context after each test so the next test's application can build its
     * own graph.
     */
    @After
    fun stopGraph() = stopKoin()

    /**
     * A getter, so each use looks the database up in the graph that is current now, not one kept
     * from an earlier test.
     */
    private val database get() = GlobalContext.get().get<ShortcutDatabase>()

    @Test
    fun batchKeysTheGamesAndTheKeysTurnReady() = runBlocking {
        val dao = database.shortcutDao()
        dao.upsertRuntimeEntity(RuntimeShortcutEntityTable("g1", ShortcutEntityType.Retro, platformId = "platform_snes", name = "Zelda"))
        // The accented first letter matters: the raw code point of É (0xC9) sorts after Z (0x5A),
        // so g2 coming first below shows the sort key is not the raw title.
        dao.upsertRuntimeEntity(RuntimeShortcutEntityTable("g2", ShortcutEntityType.Retro, platformId = "platform_snes", name = "Éclair"))
        val maintainer = GlobalContext.get().get<TitleKeyMaintainer>()
        // Both rows were written without keys, so both count as pending.
        assertEquals(2, maintainer.pendingCount())

        // A limit of 100 is above the two pending rows, so one batch keys them all, and the
        // returned count is 2. The block passed in always returns true.
        assertEquals(2, maintainer.runBatch(100) { true })

        assertEquals(0, maintainer.pendingCount())
        val browse = database.browseDao()
        assertEquals(listOf("g2", "g1"), browse.retroTitlePage(true, false, "", 0, Long.MAX_VALUE, 10, 0).map(ShortcutId::value))
        // The plain lowercase "ecl" finds "Éclair", so the search key folds both the accent and
        // the case.
        assertEquals(listOf("g2"), browse.retroTitlePage(true, false, "ecl", 0, Long.MAX_VALUE, 10, 0).map(ShortcutId::value))
        assertEquals(true, maintainer.readyFlow().first())
    }

    /** Unkeyed games count as work, and rows that never get keys (apps) do not hold readiness back. */
    @Test
    fun unkeyedGamesAreWorkAndAppRowsDoNotBlockReadiness() = runBlocking {
        val dao = database.shortcutDao()
        dao.upsertRuntimeEntity(RuntimeShortcutEntityTable("com.example.app", ShortcutEntityType.App, packageName = "com.example.app"))
        dao.upsertRuntimeEntity(RuntimeShortcutEntityTable("g1", ShortcutEntityType.Retro, platformId = "platform_snes", name = "Zelda"))
        val maintainer = GlobalContext.get().get<TitleKeyMaintainer>()
        // Only g1 can make this true, since the app row is never keyed.
        assertEquals(true, maintainer.hasWork())

        maintainer.runBatch(100) { true }

        // False even though the app row is still unkeyed, because only games count as work.
        assertEquals(false, maintainer.hasWork())
        assertEquals(true, maintainer.readyFlow().first())
    }
}

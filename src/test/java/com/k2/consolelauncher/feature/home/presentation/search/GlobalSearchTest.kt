/*
 * Checks global search from query to effect. A SNES platform and one retro game, Zelda, are stored
 * in an in-memory shortcut database. The view model is given the query "zel" and must return that
 * game as the single Game result. Opening the result must then emit a Launch effect with the
 * game's id. The database, HTTP client and IO scope are fields, so each test instance creates its
 * own, and they are released in @After.
 */
package com.k2.consolelauncher.feature.home.presentation.search

import android.net.Uri
import androidx.room.Room
import com.k2.consolelauncher.feature.home.data.GlobalSearchSourceAdapter
import com.k2.consolelauncher.feature.home.domain.search.SearchKind
import com.k2.consolelauncher.feature.home.homeTestIndex
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J10, global search: typing a name finds the library's game through the shortcut index, and
 * opening the hit asks the screen to launch it.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A SupervisorJob keeps one failing child from cancelling the others; the scope is cancelled
     * in close().
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = HttpClient(CIO)
    /**
     * An in-memory database starts empty for each test instance and writes nothing to disk.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, ShortcutDatabase::class.java).build()

    @After
    fun close() {
        database.close()
        client.close()
        scope.cancel()
    }

    @Test
    fun typingFindsTheGameAndOpeningItLaunches() = runBlocking {
        val (repository, settings) = homeTestIndex(context, database, scope, client)
        repository.addEntity(PlatformEntity("platform_snes", "snes"))
        val zelda = RetroEntity(id = "retro_Zelda", platformId = "platform_snes", name = "Zelda", files = listOf(RetroGameFile(Uri.parse("file:///roms/Zelda.sfc"), "Zelda.sfc", false)))
        // toRuntimeShortcutEntityTable returns a nullable value, and !! fails the test if the
        // entity cannot be converted.
        database.shortcutDao().replaceRetroByPlatform("platform_snes", listOf(zelda.toRuntimeShortcutEntityTable()!!))

        val model = GlobalSearchViewModel(GlobalSearchSourceAdapter(repository, settings.libraryFlow), { arrayListOf() }, Dispatchers.IO, 0L)
        model.onQueryChange("zel")
        // uiState can emit earlier states, so the test waits for the first one whose query is
        // "zel"; the 30 s timeout fails the test rather than letting it hang.
        val state = withTimeout(30_000) { model.uiState.first { it.query == "zel" } }
        // single() throws unless there is exactly one Game group holding exactly one result, so a
        // duplicate hit also fails.
        val hit = state.groups.single { it.kind == SearchKind.Game }.results.single()
        assertEquals("retro_Zelda", hit.key)

        model.open(hit)
        // first() suspends until the view model emits its first effect after open.
        assertEquals(GlobalSearchEffect.Launch("retro_Zelda"), model.refreshFlow.first())
    }
}

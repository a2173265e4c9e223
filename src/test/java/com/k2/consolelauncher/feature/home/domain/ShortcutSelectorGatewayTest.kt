/*
 * Builds a real shortcut index over an in-memory Room database with `homeTestIndex`, adds a folder
 * and an app, then resolves `ShortcutSelectorGateway` from the home module. The module's missing
 * dependencies are bound to instances sharing that index and settings. The gateway's writes, as
 * folder children and as home shortcuts, are read back through the same gateway. `close` releases
 * the database, client and scope after each test.
 */
package com.k2.consolelauncher.feature.home.domain

import androidx.room.Room
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.di.homeModule
import com.k2.consolelauncher.feature.home.homeTestIndex
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J11, shortcut selector: the home module's selector gateway stores the picked shortcuts as a
 * folder's children and as the home shortcuts, and reads them back.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutSelectorGatewayTest {

    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * `SupervisorJob` keeps one failed child from cancelling the scope's other work.
     * `Dispatchers.IO` runs the file and database work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = HttpClient(CIO)
    private val database = Room.inMemoryDatabaseBuilder(context, ShortcutDatabase::class.java).build()

    @After
    fun close() {
        // The database, client and scope are created per test instance and released here.
        database.close()
        client.close()
        scope.cancel()
    }

    @Test
    fun pickedShortcutsBecomeTheFolderChildrenAndTheHomeShortcuts() = runBlocking {
        val (repository, settings) = homeTestIndex(context, database, scope, client)
        repository.addEntity(FolderEntity("folder_1"))
        repository.addEntity(AppEntity("com.example.game", "com.example.game"))
        // Binds the index and services built over the same settings, so the gateway writes to the
        // stores the test reads.
        val gateway = koinApplication {
            modules(homeModule, module {
                single { repository }
                single { HomeShortcutsRepository(settings) }
                single { ShortcutEditService(repository.metadataStore, settings.libraryFlow) }
                single { repository.runtimeResolver }
            })
        }.koin.get<ShortcutSelectorGateway>()
        val game = ShortcutId.of("com.example.game")

        // The picked app becomes folder_1's children, which are read back as a set.
        gateway.selectShortcuts("folder_1", arrayListOf(game))
        assertEquals(setOf(game), gateway.currentFolderChildIds("folder_1"))

        // The same pick stored as the home shortcuts is read back as an ordered list.
        gateway.setShortcuts(arrayListOf(game))
        assertEquals(listOf(game), gateway.selectedShortcuts())
    }
}

package com.k2.consolelauncher.shortcuts.data

import org.junit.Before
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.core.domain.games.GameIdentity
import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.GameSource
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.domain.games.SourceAction
import com.k2.consolelauncher.core.domain.games.SourceBadge
import com.k2.consolelauncher.core.domain.games.SourceCatalogue
import com.k2.consolelauncher.core.domain.games.SourceGame
import com.k2.consolelauncher.core.domain.games.SourceOrigin
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.GameSourceSync
import com.k2.consolelauncher.shortcuts.domain.NotOnThisDevice
import com.k2.consolelauncher.shortcuts.domain.ProfileGate
import com.k2.consolelauncher.shortcuts.domain.RemoteGameStore
import com.k2.consolelauncher.shortcuts.domain.SyncOutcome
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import com.k2.consolelauncher.ConsoleLauncherApplication

/**
 * J23, library indexing: the index of apps, platforms and ROMs lives in the shortcut database and
 * [ShortcutIndexRepository] keeps it up to date: added shortcuts appear in the home data flow, a
 * platform's games are counted and listed, metadata written through the store is read back, and
 * an uninstalled package's shortcuts leave the index.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ShortcutIndexRepositoryTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    private val koin get() = GlobalContext.get()
    private val database get() = koin.get<ShortcutDatabase>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun repository() = koin.get<ShortcutIndexRepository>()

    private fun game(name: String) = RetroEntity(
        id = "retro_$name",
        platformId = "platform_snes",
        name = name,
        files = listOf(RetroGameFile(Uri.parse("file:///roms/snes/$name.sfc"), "$name.sfc", false)),
    )

    /** J21, random game: the roll picks among the library's games and skips the excluded one. */
    @Test
    fun theRandomRollPicksALibraryGameOtherThanTheExcludedOne() = runBlocking {
        val repository = repository()
        repository.addEntity(PlatformEntity("platform_snes", "snes"))
        database.shortcutDao().replaceRetroByPlatform("platform_snes", listOf(game("Zelda"), game("Mario")).map { it.toRuntimeShortcutEntityTable()!! })
        val resolver = koin.get<ShortcutRandomGameResolver>()

        repeat(10) {
            assertEquals("retro_Mario", resolver.getRandomGame("retro_Zelda", RandomKind.Retro)?.id)
        }
        assertEquals(2, repository.gameCount(ShortcutEntityType.Retro))
        assertEquals(setOf("retro_Zelda", "retro_Mario"), (0..1).map { repository.randomGameIdAt(it, ShortcutEntityType.Retro)?.value }.toSet())
    }

    /**
     * J29, remote game sources: a sync mirrors the games a source offers into the remote store (its
     * platform's remote folder), leaving out those already in this device's library; two games of
     * one title that their provider ids tell apart stay two games.
     */
    @Test
    fun aSourceSyncMirrorsOnlyTheGamesNotOnThisDevice() = runBlocking {
        val repository = repository()
        repository.addEntity(PlatformEntity("platform_snes", "snes"))
        database.shortcutDao().replaceRetroByPlatform("platform_snes", listOf(game("Zelda").toRuntimeShortcutEntityTable()!!))
        val origin = SourceOrigin("romm", "server", "RomM", SourceBadge.Device("RomM"), online = true)
        val source = object : GameSource {
            override val id = "romm"
            override fun offers(): StateFlow<List<SourceOrigin>> = MutableStateFlow(listOf(origin))
            override suspend fun refresh(originId: String): SourceCatalogue = SourceCatalogue.Complete(
                version = 1,
                games = listOf(
                    SourceGame("1", "Zelda", "snes", 1), SourceGame("2", "Metroid", "snes", 1),
                    SourceGame("3", "Castlevania", "snes", 1, GameIdentity(providerIds = setOf("igdb:1"))),
                    SourceGame("4", "Castlevania", "snes", 1, GameIdentity(providerIds = setOf("igdb:2"))),
                ),
            )
            override fun perform(action: SourceAction, offer: GameOffer, title: String?, platform: String?) = Unit
            override fun observeState(offer: GameOffer, platform: String?): StateFlow<*> = MutableStateFlow(null)
        }
        // The source stands in for a RomM server; the store and the local-library check are the graph's.
        val store = koin.get<RemoteGameStore>()
        val sync = GameSourceSync(GameSources(listOf(source)), koin.get<NotOnThisDevice>(), store, object : ProfileGate {
            override fun isAvailable() = false
        })

        assertTrue(sync.sync("romm", "server") is SyncOutcome.Applied)
        assertEquals(
            setOf("Metroid" to listOf("2"), "Castlevania" to listOf("3"), "Castlevania" to listOf("4")),
            store.all().map { game -> game.title to game.offers.map { it.gameId } }.toSet(),
        )
    }

    @Test
    fun theIndexFollowsAddedAndRemovedShortcuts() = runBlocking {
        val repository = repository()
        repository.addEntity(PlatformEntity("platform_snes", "snes"))
        repository.addEntity(AppEntity("com.example.game", "com.example.game"))
        database.shortcutDao().replaceRetroByPlatform("platform_snes", listOf(game("Zelda"), game("Mario")).map { it.toRuntimeShortcutEntityTable()!! })

        // The home flow lists the apps and platforms; the games are counted per platform.
        val ids = repository.shortcutsDataFlow().first().map { it.entity.id }.toSet()
        assertEquals(setOf("platform_snes", "com.example.game"), ids)
        assertEquals(2, repository.runtimeRetroCountByPlatform("platform_snes"))
        assertEquals(listOf("Zelda", "Mario"), repository.retroEntitiesByPlatform("platform_snes").map { it.name })
        assertEquals("snes", repository.getRuntimePlatformByShortName("snes")?.shortName)
        assertEquals(listOf(listOf("retro_Mario"), listOf("retro_Zelda")), repository.entityPages(listOf(ShortcutEntityType.Retro), pageSize = 1).toList().map { page -> page.map { it.id } })

        // Metadata saved through the store is what the index reads back for the game.
        repository.metadataStore.saveMetadata("retro_Zelda") { (it as RetroMetadata).copy(preferredPlayer = "snes9x") }
        assertEquals("snes9x", (repository.getMetadata("retro_Zelda") as RetroMetadata).preferredPlayer)
        assertEquals(setOf(ShortcutId.of("retro_Zelda")), repository.metadataByIds(setOf(ShortcutId.of("retro_Zelda"))).keys)

        // Uninstalling the app's package takes its shortcut out of the index.
        repository.removeByPackage("com.example.game")
        assertNull(repository.getEntity("com.example.game"))
        assertEquals(setOf("platform_snes"), repository.shortcutsDataFlow().first().map { it.entity.id }.toSet())
    }
}

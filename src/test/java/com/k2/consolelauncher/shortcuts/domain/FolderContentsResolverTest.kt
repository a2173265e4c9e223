/*
 * The test writes three SNES games through the DAO, each with one ROM file, and a Folder metadata
 * row. It runs a title-key batch, then reads the first emission of the graph's
 * FolderContentsResolver for a folder, a platform root and a limited platform preview.
 */
package com.k2.consolelauncher.shortcuts.domain

import org.junit.Before
import com.k2.consolelauncher.HomeStart
import android.net.Uri
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.data.TitleKeyMaintainer
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J09, folder browsing: the graph's FolderContentsResolver gives a folder's children in their
 * stored order, a platform's root games followed by its ROM sub-folders, and, once the title keys
 * are built, a platform preview cut from the browse repository's title-ordered head.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class FolderContentsResolverTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun foldersResolveTheirChildren() = runBlocking {
        val koin = GlobalContext.get()
        val dao = koin.get<ShortcutDatabase>().shortcutDao()
        fun game(id: String, name: String, folder: String = "") =
            RuntimeShortcutEntityTable(
                id, ShortcutEntityType.Retro, platformId = "platform_snes", name = name, romFolder = folder,
                files = listOf(RetroGameFile(Uri.parse("file:///roms/snes/$name.sfc"), "$name.sfc", false)),
            )
        dao.upsertRuntimeEntity(game("g1", "Zelda"))
        dao.upsertRuntimeEntity(game("g2", "Mario", "hacks"))
        dao.upsertRuntimeEntity(game("g3", "Kirby"))
        // The folder lists its children as g3 then g1, and the first assertion expects this order
        // back.
        dao.upsertMetadata(ShortcutMetadataTable(ShortcutId.of("folder_1"), ShortcutMetadataType.Folder, childIds = listOf(ShortcutId.of("g3"), ShortcutId.of("g1"))))
        // The keys are built before the resolver is used, so the limited preview below reads rows
        // that have title keys.
        koin.get<TitleKeyMaintainer>().runBatch(100) { true }
        val resolver = koin.get<FolderContentsResolver>()

        assertEquals(listOf("g3", "g1"), resolver.resolveChildren("folder_1").first().map { it.entity.id })
        // Only g1 and g3 have the root folder "", so they come first. g2 is not listed itself: it
        // appears as one synthetic entry for its "hacks" folder, with an id made of the platform
        // id and the folder name joined by "|".
        assertEquals(listOf("g1", "g3", "romdir_platform_snes|hacks"), resolver.resolveChildren("platform_snes").first().map { it.entity.id })
        // The preview includes g2 from the "hacks" sub-folder and goes by title: Kirby (g3), Mario
        // (g2), with Zelda cut at the limit of 2. withTimeout makes the test fail rather than hang
        // if no emission comes.
        assertEquals(listOf("g3", "g2"), withTimeout(60_000) { resolver.resolveChildrenLimited("platform_snes", 2, SortType.Default).first() }.map { it.entity.id })
    }
}

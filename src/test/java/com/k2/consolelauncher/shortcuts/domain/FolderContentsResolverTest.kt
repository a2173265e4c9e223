package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutTestGraph
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J09, folder browsing: FolderContentsResolver gives a folder's children in their stored order, a
 * platform's root games followed by its ROM sub-folders, and, once the title keys are ready, a
 * platform preview cut from the browse repository's title-ordered head.
 */
@RunWith(RobolectricTestRunner::class)
class FolderContentsResolverTest {

    private val graph = ShortcutTestGraph(RuntimeEnvironment.getApplication())
    private val dao = graph.database.shortcutDao()

    @After
    fun close() = graph.close()

    @Test
    fun foldersResolveTheirChildren() = runBlocking {
        fun game(id: String, name: String, titleKey: String, folder: String = "") =
            RuntimeShortcutEntityTable(
                id, ShortcutEntityType.Retro, platformId = "platform_snes", name = name, titleKey = titleKey, romFolder = folder,
                files = listOf(RetroGameFile(Uri.parse("file:///roms/snes/$name.sfc"), "$name.sfc", false)),
            )
        dao.upsertRuntimeEntity(game("g1", "Zelda", "1zelda"))
        dao.upsertRuntimeEntity(game("g2", "Mario", "1mario", "hacks"))
        dao.upsertRuntimeEntity(game("g3", "Kirby", "1kirby"))
        dao.upsertMetadata(ShortcutMetadataTable(ShortcutId.of("folder_1"), ShortcutMetadataType.Folder, childIds = listOf(ShortcutId.of("g3"), ShortcutId.of("g1"))))
        val browse = BrowsePagingRepository(graph.database, graph.settings.libraryFlow, flowOf(true))
        val resolver = FolderContentsResolver(graph.runtime, dao, browse)

        assertEquals(listOf("g3", "g1"), resolver.resolveChildren("folder_1").first().map { it.entity.id })
        assertEquals(listOf("g1", "g3", "romdir_platform_snes|hacks"), resolver.resolveChildren("platform_snes").first().map { it.entity.id })
        assertEquals(listOf("g3", "g2"), resolver.resolveChildrenLimited("platform_snes", 2, SortType.Default).first().map { it.entity.id })
    }
}

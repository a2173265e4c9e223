/*
 * One test writes three SNES Retro rows, g1 and g3 in the root ROM folder ("") and g2 in "hacks",
 * plus a Folder metadata row listing g3 then g1. It then reads the first emission of each
 * ShortcutDao flow query.
 */
package com.k2.consolelauncher.shortcuts.data.db

import org.junit.Before
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ConsoleLauncherApplication
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J09, folder browsing: the ShortcutDao queries behind FolderContentsResolver read a folder's
 * child ids in their stored order, a ROM folder's games only, and a platform preview ordered by
 * the sort type and cut at the limit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class FolderQueriesTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    /**
     * Looked up on each use from the current global graph.
     */
    private val dao get() = GlobalContext.get().get<ShortcutDatabase>().shortcutDao()

    @Test
    fun folderQueriesReadTheStoredRows() = runBlocking {
        fun game(id: String, name: String, folder: String) =
            RuntimeShortcutEntityTable(id, ShortcutEntityType.Retro, platformId = "platform_snes", name = name, romFolder = folder)
        dao.upsertRuntimeEntity(game("g1", "Zelda", ""))
        dao.upsertRuntimeEntity(game("g2", "Mario", "hacks"))
        dao.upsertRuntimeEntity(game("g3", "Kirby", ""))
        dao.upsertMetadata(ShortcutMetadataTable(ShortcutId.of("folder_1"), ShortcutMetadataType.Folder, childIds = listOf(ShortcutId.of("g3"), ShortcutId.of("g1"))))

        // The result follows the stored childIds order (g3, g1), not id or title order.
        assertEquals(listOf("g3", "g1"), dao.folderChildIds("folder_1").first())
        // A folder id with no metadata row gives an empty list, not an error.
        assertEquals(emptyList<String>(), dao.folderChildIds("folder_none").first())
        assertEquals(listOf("g2"), dao.romFolderMembers("platform_snes", "hacks").first().map { it.id })
        assertEquals(listOf("g1", "g2"), dao.platformPreviewEntities(2, "platform_snes", "Default").first().map { it.id })
        // By title, Kirby (g3) and Mario (g2) come before Zelda (g1), which falls past the limit
        // of 2. Under "Default" the same limit keeps g1 and g2 instead.
        assertEquals(listOf("g3", "g2"), dao.platformPreviewEntities(2, "platform_snes", "Alphabetical").first().map { it.id })
    }
}

package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J22, add menu and folders: a folder added from the add menu joins the index and Home. */
@RunWith(RobolectricTestRunner::class)
class ShortcutEntityCreationServiceTest {

    @Test
    fun anAddedFolderJoinsTheIndexAndHome() = runBlocking(Dispatchers.IO) {
        ShortcutTestGraph(RuntimeEnvironment.getApplication()).use { graph ->
            val folder = graph.creation.addFolder("folder_rpgs", "RPGs")

            assertTrue(graph.index.getEntity("folder_rpgs") is FolderEntity)
            assertEquals("folder_rpgs", folder.id)
            assertTrue(graph.home.homeShortcutsFlow().first().any { it.value == "folder_rpgs" })
        }
    }
}

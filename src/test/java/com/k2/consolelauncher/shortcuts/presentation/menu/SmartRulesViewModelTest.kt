package com.k2.consolelauncher.shortcuts.presentation.menu

import android.os.Looper
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.model.smart.SmartCondition
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.core.model.smart.SmartGenre
import com.k2.consolelauncher.shortcuts.data.ShortcutTestGraph
import com.k2.consolelauncher.shortcuts.data.SmartRulesGatewayAdapter
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderEditor
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderMetadata
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J19/J22, the game menu's smart-rules tab: a user smart folder opens with its name and its match
 * count, and an edit of its rules is written back to the folder's metadata through the smart-rules
 * gateway.
 */
@RunWith(RobolectricTestRunner::class)
class SmartRulesViewModelTest {

    private fun awaitState(check: () -> Boolean) {
        HomeStart.waitUntil("state never settled", step = { Thread.sleep(20) }) {
            shadowOf(Looper.getMainLooper()).idle()
            check()
        }
    }

    @Test
    fun editedRulesAreStoredInTheFolder() {
        ShortcutTestGraph(RuntimeEnvironment.getApplication()).use { graph ->
            val folder = runBlocking(Dispatchers.IO) { graph.creation.createSmartFolder(SmartFolderSpec(), "RPGs", emptyList()) }
            val dao = graph.database.smartFolderDao()
            val resolver = SmartFolderResolver(graph.database.shortcutDao(), dao, graph.runtime, dao.playTotalsFlow())
            val viewModel = SmartRulesViewModel(
                SmartRulesGatewayAdapter(graph.index, resolver, SmartFolderEditor(graph.metadataStore), graph.creation),
            )

            viewModel.setFolderId(folder.id)
            awaitState { viewModel.state.title == "RPGs" }
            assertEquals(false, viewModel.state.builtIn)
            // The match count comes from the library flow, which reads the play-session totals.
            awaitState { viewModel.state.matchCount != null }

            val rules = SmartFolderSpec(listOf(SmartCondition.GenreAny(listOf(SmartGenre.Rpg))))
            viewModel.edit { rules }
            awaitState { viewModel.state.spec == rules }

            val stored = runBlocking(Dispatchers.IO) { graph.metadataStore.getMetadata(folder.id) }
            assertEquals(rules, SmartFolderMetadata.readSpec(stored, folder.id))
        }
    }
}

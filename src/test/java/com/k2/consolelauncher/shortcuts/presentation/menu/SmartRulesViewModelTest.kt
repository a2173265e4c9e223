package com.k2.consolelauncher.shortcuts.presentation.menu

import org.junit.Before
import android.os.Looper
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.model.smart.SmartCondition
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.core.model.smart.SmartGenre
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * J19/J22, the game menu's smart-rules tab: a user smart folder opens with its name and its match
 * count, and an edit of its rules is written back to the folder's metadata through the smart-rules
 * gateway (the graph's view model).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SmartRulesViewModelTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    private fun awaitState(check: () -> Boolean) {
        HomeStart.waitUntil("state never settled", step = { Thread.sleep(20) }) {
            shadowOf(Looper.getMainLooper()).idle()
            check()
        }
    }

    @Test
    fun editedRulesAreStoredInTheFolder() {
        val koin = GlobalContext.get()
        val folder = runBlocking(Dispatchers.IO) { koin.get<ShortcutEntityCreationService>().createSmartFolder(SmartFolderSpec(), "RPGs", emptyList()) }
        val viewModel = koin.get<SmartRulesViewModel>()
        viewModel.setFolderId(folder.id)
        awaitState { viewModel.state.title == "RPGs" }
        assertEquals(false, viewModel.state.builtIn)
        // The match count comes from the library flow, which reads the play-session totals.
        awaitState { viewModel.state.matchCount != null }

        val rules = SmartFolderSpec(listOf(SmartCondition.GenreAny(listOf(SmartGenre.Rpg))))
        viewModel.edit { rules }
        awaitState { viewModel.state.spec == rules }
        val stored = runBlocking(Dispatchers.IO) { koin.get<ShortcutMetadataStore>().getMetadata(folder.id) }
        assertEquals(rules, SmartFolderMetadata.readSpec(stored, folder.id))
    }
}

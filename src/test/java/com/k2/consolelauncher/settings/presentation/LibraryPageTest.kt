package com.k2.consolelauncher.settings.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway
import com.k2.consolelauncher.core.model.ContentUri
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J42, the Library page: opened through the settings route, it lists the stored game folder, its
 * flatten-subfolders switch is stored in the library settings, removing the folder (confirmed in
 * its prompt) forgets it, and its Advanced row opens the advanced pane.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class LibraryPageTest {

    @Test
    fun libraryPageListsTheGameFolderAndStoresFlatten() {
        val library = GlobalContext.get().get<LibrarySettingsGateway>()
        val folder = "content://com.android.externalstorage.documents/tree/primary%3ARetroGames"
        library.updateLibrary { it.copy(gameDirectoryUris = listOf(ContentUri.of(folder)), flattenRomSubfolders = false) }
        val activity = openSettingsPage("Library")
        assertTrue(ScreenDump.texts(activity).toString(), "RetroGames" in ScreenDump.texts(activity))

        click(activity, text = activity.getString(SettingsCatalog.Library.flattenSubfolders.title))
        assertTrue(library.libraryFlow.value.flattenRomSubfolders)

        // Removing the folder asks first; confirming forgets it.
        click(activity, text = "RetroGames")
        val remove = {
            windowNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == activity.getString(R.string.action_remove) } == true }
        }
        waitFor(activity, "the removal prompt") { remove() != null }
        remove()!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity, "the folder forgotten") { library.libraryFlow.value.gameDirectoryUris.isEmpty() }

        click(activity, text = activity.getString(SettingsCatalog.Library.advanced.title))
        val pane = ScreenDump.texts(activity)
        assertTrue(pane.toString(), activity.getString(SettingsCatalog.Library.updatePlatforms.title) in pane)
    }
}

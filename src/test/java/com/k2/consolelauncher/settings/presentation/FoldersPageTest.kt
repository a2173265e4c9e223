/*
 * Reaches the folder-style row through settings search with the shared helpers, then opens its
 * menu by clicking the row's title again on the Home editor. The test finds the menu item by
 * walking the window's semantics nodes and calls its click action directly. It then polls the home
 * settings from the Koin graph until the folder view type reads Row.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J40, the Folders page: its folder-style setting picked in settings search opens the Home editor on
 * the Folders surface; the row's menu stores the chosen style.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class FoldersPageTest {

    @Test
    fun searchOpensTheFoldersPageWhoseMenuStoresTheFolderStyle() {
        val activity = openSettings()
        val style = SettingsCatalog.Folders.folderStyle
        val title = activity.getString(style.title)
        openBySearch(activity, title, style.key)
        waitFor(activity, "the home editor") { HomeStart.hasTag(activity, "home-editor") }

        click(activity, text = title)
        val row = activity.getString(R.string.looks_folder_view_row)
        // Takes a node only if it has both a click action and the exact row label; a plain text
        // node with that label, or a clickable node with another label, does not match.
        fun item() = windowNodes().firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == row } == true }
        waitFor(activity, "the style menu") { item() != null }
        // Calls the node's OnClick lambda directly; the !! operators fail the test if the action
        // is missing.
        item()!!.config[SemanticsActions.OnClick].action!!()
        val home = GlobalContext.get().get<SettingsRepository>().homeFlow
        // Polled rather than read once, so the write has time to reach the flow.
        waitFor(activity, "the folder style stored") { home.value.folderViewType == FolderViewType.Row }
    }
}

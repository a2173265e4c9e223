/*
 * Defines the folder settings tab: Content shows FolderSettingsContent, and getTabOptions supplies
 * the tab's title, Folder icon and index 2u.
 */
package com.k2.consolelauncher.core.presentation.screensettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource

import cafe.adriel.voyager.navigator.tab.TabOptions

import com.composables.icons.lucide.Folder
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab

object FolderSettingsTab : TabbedMenuTab {

    @Composable
    override fun Content() {
        FolderSettingsContent()
    }

    @Composable
    override fun getTabOptions(): TabOptions {
        val title = stringResource(R.string.settings_folder)
        val icon = rememberVectorPainter(Lucide.Folder)
        // The unkeyed remember keeps the first title and icon while this call stays composed;
        // DrawerSettingsTab uses index 1u.
        return remember {
            TabOptions(
                index = 2u,
                title = title,
                icon = icon
            )
        }
    }
}

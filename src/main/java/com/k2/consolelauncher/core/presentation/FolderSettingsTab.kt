/*
 * Registers the folder options screen as a singleton tab of a tabbed menu: Content draws
 * FolderSettingsContent, and options gives the tab its localized title, a folder icon and an
 * index.
 */
package com.k2.consolelauncher.core.presentation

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

    override val options: TabOptions
        @Composable
        get() {
            val title = stringResource(R.string.folder_options)
            val icon = rememberVectorPainter(Lucide.Folder)

            // With no keys, remember keeps the TabOptions built on the first composition, and
            // index 2u falls between the list tab (1u) and the info screen tab (3u).
            return remember {
                TabOptions(
                    index = 2u,
                    title = title,
                    icon = icon
                )
            }
        }
}

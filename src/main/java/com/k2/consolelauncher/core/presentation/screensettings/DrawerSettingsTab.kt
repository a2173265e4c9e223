/*
 * Defines the drawer settings tab: Content shows DrawerSettingsContent, and getTabOptions supplies
 * the tab's title, LayoutGrid icon and index 1u.
 */
package com.k2.consolelauncher.core.presentation.screensettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource

import cafe.adriel.voyager.navigator.tab.TabOptions

import com.composables.icons.lucide.LayoutGrid
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab

object DrawerSettingsTab : TabbedMenuTab {

    @Composable
    override fun Content() {
        DrawerSettingsContent()
    }

    @Composable
    override fun getTabOptions(): TabOptions {
        val title = stringResource(R.string.screen_menu_tab)
        val icon = rememberVectorPainter(Lucide.LayoutGrid)
        // remember has no keys, so the TabOptions built on the first composition keep that title
        // and icon for as long as this call stays in the composition; FolderSettingsTab uses index
        // 2u.
        return remember {
            TabOptions(
                index = 1u,
                title = title,
                icon = icon
            )
        }
    }
}

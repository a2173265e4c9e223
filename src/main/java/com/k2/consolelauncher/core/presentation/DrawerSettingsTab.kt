/*
 * Registers the list options screen as a singleton tab of a tabbed menu: Content draws
 * DrawerSettingsContent, and options gives the tab its localized title, a grid icon and an index.
 */
package com.k2.consolelauncher.core.presentation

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

    override val options: TabOptions
        @Composable
        get() {
            val title = stringResource(R.string.list_options)
            val icon = rememberVectorPainter(Lucide.LayoutGrid)

            // With no keys, remember keeps the TabOptions built on the first composition, and
            // index 1u falls between the main screen tab (0u) and the folder tab (2u).
            return remember {
                TabOptions(
                    index = 1u,
                    title = title,
                    icon = icon
                )
            }
        }
}

/*
 * Registers the main screen options as a singleton tab of a tabbed menu: Content draws
 * MainScreenSettingsContent, and options gives the tab its localized title, a house icon and an
 * index.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.composables.icons.lucide.House
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab

object MainScreenSettingsTab : TabbedMenuTab {

    @Composable
    override fun Content() {
        MainScreenSettingsContent()
    }

    override val options: TabOptions
        @Composable
        get() {
            val title = stringResource(R.string.main_screen_options)
            val icon = rememberVectorPainter(Lucide.House)

            // With no keys, remember keeps the TabOptions built on the first composition, and
            // index 0u is the lowest of the four settings tabs, ahead of list (1u), folder (2u)
            // and info (3u).
            return remember {
                TabOptions(
                    index = 0u,
                    title = title,
                    icon = icon
                )
            }
        }
}

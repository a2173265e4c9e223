/*
 * Registers the info screen options as a singleton tab of a tabbed menu: Content draws
 * InfoScreenSettingsContent, and options gives the tab its localized title, an info icon and an
 * index.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.composables.icons.lucide.Info
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab

object InfoScreenSettingsTab : TabbedMenuTab {

    @Composable
    override fun Content() {
        InfoScreenSettingsContent()
    }

    override val options: TabOptions
        @Composable
        get() {
            val title = stringResource(R.string.info_screen_options)
            val icon = rememberVectorPainter(Lucide.Info)

            // With no keys, remember keeps the TabOptions built on the first composition, and
            // index 3u is the highest of the four settings tabs, which run from 0u to 3u.
            return remember {
                TabOptions(
                    index = 3u,
                    title = title,
                    icon = icon
                )
            }
        }
}

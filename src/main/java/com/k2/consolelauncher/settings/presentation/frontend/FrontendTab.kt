/*
 * Defines the frontend settings tab as a single Voyager Tab object whose content is FrontendMenu.
 * Its options getter is composable, because it resolves a localized title and builds a painter
 * from a Lucide vector icon, which both need a composition.
 */
package com.k2.consolelauncher.settings.presentation.frontend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.composables.icons.lucide.HardDrive
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R

object FrontendTab : Tab {
    override val key: ScreenKey
        get() = super.key

    @Composable
    override fun Content() {
        FrontendMenu()
    }

    /**
     * Read in composition by the tab host to get the tab's position, label and icon.
     */
    override val options: TabOptions
        @Composable
        get() {
            val title = stringResource(R.string.frontend)
            val icon = rememberVectorPainter(Lucide.HardDrive)
            // The remember call has no keys, so the TabOptions built on first composition is
            // reused, holding the title and icon read then. Index 3u is this tab's position among
            // the tabs.
            return remember { TabOptions(index = 3u, title = title, icon = icon) }
        }
}

/*
 * Registers the main screen entry of the tabbed settings menu. tabOptions gives a localized title,
 * a house icon and index 0u, and Content renders MainScreenSettingsTabContent.
 */
package com.k2.consolelauncher.core.presentation.screensettings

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
    override fun tabOptions(): TabOptions {
        val title = stringResource(R.string.menu_main_screen)
        val icon = rememberVectorPainter(Lucide.House)
        // Keyless remember builds the options once and keeps them, including the title read on
        // first composition.
        return remember { TabOptions(index = 0u, title = title, icon = icon) }
    }

    @Composable override fun Content() = MainScreenSettingsTabContent()
}

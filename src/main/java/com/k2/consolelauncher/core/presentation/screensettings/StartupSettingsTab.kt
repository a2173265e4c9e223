/*
 * Registers the startup settings screen as a tab. Its content delegates to the StartupSettingsTab
 * composable, and its options supply a localized title, a rocket icon and index 3.
 */
package com.k2.consolelauncher.core.presentation.screensettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource

import cafe.adriel.voyager.navigator.tab.TabOptions

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Rocket
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab

object StartupSettingsTab : TabbedMenuTab {
    @Composable
    override fun Content() = StartupSettingsTab()

    @Composable
    override fun getOptions(): TabOptions {
        val title = stringResource(R.string.tab_startup)
        val icon = rememberVectorPainter(Lucide.Rocket)

        // remember has no keys, so the TabOptions built on the first composition is reused, and
        // later title or icon values are ignored.
        return remember {
            TabOptions(
                index = 3u,
                title = title,
                icon = icon
            )
        }
    }
}

/*
 * Defines the general settings tab. Unlike a tab that composes its menu directly, its content
 * starts its own Navigator with GeneralScreen as the root, so screens pushed from the general menu
 * are stacked inside this tab. The options getter builds a localized title and a Settings icon.
 */
package com.k2.consolelauncher.settings.presentation.general

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Settings
import com.k2.consolelauncher.R

object GeneralTab : Tab {
    override val key: ScreenKey
        get() = super.key

    @Composable
    override fun Content() {
        // A nested Navigator gives this tab its own back stack, separate from any navigator that
        // hosts the tabs.
        Navigator(GeneralScreen())
    }

    override val options: TabOptions
        @Composable
        get() {
            val title = stringResource(R.string.general)
            val icon = rememberVectorPainter(Lucide.Settings)
            // Index 1u puts this tab at position 1, ahead of frontend (3u) and media (4u). With no
            // keys on remember, the first title and icon are kept.
            return remember { TabOptions(index = 1u, title = title, icon = icon) }
        }
}

/*
 * Provides the customize-menu tab for UI skins, with a layers icon and index 0, and passes its
 * content to UiSkinTabContent.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource

import cafe.adriel.voyager.navigator.tab.TabOptions

import com.composables.icons.lucide.Layers
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab

class UiSkinTab : TabbedMenuTab {

    @Composable
    override fun getTabOptions(): TabOptions {
        val title = stringResource(R.string.customize_tab_ui_skin)
        val icon = rememberVectorPainter(Lucide.Layers)

        // With no keys, remember keeps the first title and icon for the rest of the composition.
        return remember {
            TabOptions(
                index = 0u,
                title = title,
                icon = icon
            )
        }
    }

    /**
     * Returns the same sort order, 0f, as the startup video tab.
     */
    @Composable
    override fun getSortOrder(): Float = 0f

    @Composable
    override fun Content() {
        UiSkinTabContent()
    }
}

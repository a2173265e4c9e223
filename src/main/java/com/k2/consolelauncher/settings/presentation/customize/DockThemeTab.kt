package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.composables.icons.lucide.Anchor
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab

class DockThemeTab : TabbedMenuTab {

    /**
     * A sort order of 0 puts this tab ahead of tabs with higher values in the tabbed menu.
     */
    override val sortOrder: Float
        @Composable get() = 0f

    @Composable
    override fun options(): TabOptions {
        val title = stringResource(R.string.header_dock_carousel)
        val painter = rememberVectorPainter(Lucide.Anchor)
        // The options are remembered on first composition; index 0 makes this the first tab of its
        // menu.
        return remember { TabOptions(index = 0u, title = title, icon = painter) }
    }

    @Composable
    override fun Content() {
        DockThemeTabContent()
    }
}

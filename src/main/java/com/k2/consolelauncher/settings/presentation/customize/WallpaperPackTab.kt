/*
 * Declares the wallpaper pack tab of the tabbed menu: its key, sort order, icon and title. Its
 * content opens WallpaperPackListScreen inside a TabSubNavigator.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource

import cafe.adriel.voyager.navigator.tab.TabOptions

import com.composables.icons.lucide.Image
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabSubNavigator
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab

class WallpaperPackTab : TabbedMenuTab {
    /**
     * Uses the default key from TabbedMenuTab unchanged.
     */
    override val key: String
        get() = super<TabbedMenuTab>.key

    override val sortOrder: Float
        @Composable get() = 0.0f

    override val options: TabOptions
        @Composable get() {
            val icon = rememberVectorPainter(Lucide.Image)
            val title = stringResource(R.string.cat_wallpaper_pack)
            // remember has no keys, so the first title and icon are kept for as long as this stays
            // in composition. A later change to the string resource is not picked up. 3u is the
            // tab index.
            return remember { TabOptions(3u, title, icon) }
        }


    @Composable
    override fun Content() {
        // A new WallpaperPackListScreen is built here and becomes the starting screen of this
        // tab's sub-navigator.
        TabSubNavigator(WallpaperPackListScreen())
    }
}

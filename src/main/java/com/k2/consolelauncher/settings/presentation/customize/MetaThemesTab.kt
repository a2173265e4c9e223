/*
 * Builds the settings tab for meta theme packs: the tab's label comes from a string resource and
 * its icon is the Lucide palette. Content starts a nested sub-navigator whose first screen is
 * MetaThemeListScreen, and the tab asks for no extra content padding.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.tab.TabOptions

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Palette
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabSubNavigator
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab

class MetaThemesTab : TabbedMenuTab {
    override val options: TabOptions
        @Composable
        get() {
            val icon = rememberVectorPainter(Lucide.Palette)
            val title = stringResource(R.string.meta_packs_title)

            // remember has no keys, so TabOptions is built once while this getter stays in
            // composition and keeps the title and icon read on that first pass.
            return remember {
                // Index 0u is lower than the 1u used by ShortcutIconPackTab.
                TabOptions(
                    index = 0u,
                    title = title,
                    icon = icon,
                )
            }
        }

    override val contentPadding: Dp
        @Composable
        get() = 0.dp

    @Composable
    override fun Content() {
        // A fresh MetaThemeListScreen is passed as the root screen every time Content recomposes.
        TabSubNavigator(MetaThemeListScreen())
    }
}

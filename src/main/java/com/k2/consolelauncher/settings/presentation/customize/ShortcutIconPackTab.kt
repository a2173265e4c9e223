/*
 * Builds the settings tab for shortcut icon packs: the tab's label comes from a string resource
 * and its icon is the Lucide image icon. Content opens a nested sub-navigator rooted at
 * IconPackListScreen, and the tab asks for no extra content padding.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.tab.TabOptions

import com.composables.icons.lucide.Image
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabSubNavigator
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab

class ShortcutIconPackTab : TabbedMenuTab {
    override val options: TabOptions
        @Composable
        get() {
            val title = stringResource(R.string.shortcut_iconpack_title)
            val icon = rememberVectorPainter(Lucide.Image)

            // No keys are given, so the TabOptions built on the first pass, with its title and
            // icon, is reused while the getter stays in composition.
            return remember {
                TabOptions(
                    index = 1u,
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
        // Each recomposition of Content creates a new IconPackListScreen and passes it as the
        // sub-navigator's starting screen.
        TabSubNavigator(IconPackListScreen())
    }
}

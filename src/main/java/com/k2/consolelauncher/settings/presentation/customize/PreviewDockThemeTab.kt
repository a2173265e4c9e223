/*
 * Lays out dock theme options as a preview grid inside a tab. Each option is drawn with
 * DockThemeOption using the shared previewDockApps sample. The option with id "default" is always
 * shown as selected. The class is private, so only this file can create it.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.tab.TabOptions

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.PanelBottom
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.screenPercentage

private class PreviewDockThemeTab : TabbedMenuTab {
    override val options: TabOptions
        @Composable
        get() {
            // The title is a fixed literal rather than a string resource, so it is not localized.
            val title = "Dock"
            val icon = rememberVectorPainter(Lucide.PanelBottom)

            // With no keys, remember keeps the first TabOptions for as long as this getter stays
            // in composition.
            return remember {
                TabOptions(
                    index = 0u,
                    title = title,
                    icon = icon
                )
            }
        }

    override val contentPadding: Dp
        @Composable
        get() = 0.dp

    @Composable
    override fun Content() {
        // Adaptive fits as many columns as the width allows, each at least
        // screenPercentage(25).width wide. For example, with a 100dp minimum and 350dp of free
        // width, 3 columns fit and they share the leftover space.
        val columns = GridCells.Adaptive(screenPercentage(25).width)
        val padding = Dimensions.padding
        // One Dimensions.padding value sets the outer inset and also the gaps between cells in
        // both directions.
        LazyVerticalGrid(
            columns = columns,
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalArrangement = Arrangement.spacedBy(padding),
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The selection is fixed by id and no click handler is passed, so tapping an option
            // changes nothing in this grid.
            items(dockThemePackOptions) { option ->
                DockThemeOption(option.theme, previewDockApps, isSelected = option.id == "default")
            }
        }
    }
}

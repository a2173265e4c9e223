/*
 * Registers the customize screen as the Voyager tab at index 2, with a localized title and a
 * palette icon, and renders CustomizeMenu as its content.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Palette
import com.k2.consolelauncher.R

object CustomizeTab : Tab {

    @Composable
    override fun options(): TabOptions {
        val title = stringResource(id = R.string.customize_title)
        val painter = rememberVectorPainter(Lucide.Palette)

        // Built inside remember with no keys, so these options are created once and kept across
        // recompositions.
        return remember { TabOptions(index = 2u, title = title, icon = painter) }
    }

    @Composable
    override fun Content() {
        CustomizeMenu()
    }
}

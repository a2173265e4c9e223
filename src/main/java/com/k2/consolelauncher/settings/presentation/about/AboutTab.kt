/*
 * Registers the About page as a Voyager tab at index 6 whose content is AboutMenuContent.
 */
package com.k2.consolelauncher.settings.presentation.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.composables.icons.lucide.CircleHelp
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter

object AboutTab : Tab {

    override val options: TabOptions
        @Composable
        get() {
            val title = stringResource(R.string.about_k2)
            val icon = rememberVectorPainter(Lucide.CircleHelp)
            // With no keys, remember keeps the TabOptions built on first composition for as long
            // as this call site stays composed.
            return remember {
                // The index parameter is an unsigned short, hence the 6u literal.
                TabOptions(index = 6u, title = title, icon = icon)
            }
        }

    @Composable
    override fun Content() {
        AboutMenuContent()
    }
}

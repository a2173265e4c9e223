/*
 * Defines the media settings tab as a Voyager Tab whose content composes MediaMenu directly, with
 * no nested navigator. Its composable options getter builds a localized title and an ImageDown
 * icon.
 */
package com.k2.consolelauncher.settings.presentation.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.composables.icons.lucide.ImageDown
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R

object MediaTab : Tab {
    override val key: ScreenKey
        get() = super.key

    @Composable
    override fun Content() {
        MediaMenu()
    }

    override val options: TabOptions
        @Composable
        get() {
            val title = stringResource(R.string.media)
            val icon = rememberVectorPainter(Lucide.ImageDown)
            // Index 4u places this tab after frontend (3u). With no keys on remember, the
            // TabOptions from the first composition is kept.
            return remember { TabOptions(index = 4u, title = title, icon = icon) }
        }
}

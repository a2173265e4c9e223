/*
 * Exposes the controller settings as a Voyager tab at index 5, whose screen content is
 * ControllerMenu.
 */
package com.k2.consolelauncher.settings.presentation.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.composables.icons.lucide.Gamepad2
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R

object ControllerTab : Tab {
    /**
     * The getter is composable, so it can read string resources and remember a painter, and it
     * must be read from within a composition.
     */
    override val options: TabOptions
        @Composable
        get() {
            val title = stringResource(R.string.nav_option_controller)
            val icon = rememberVectorPainter(Lucide.Gamepad2)

            // remember with no keys builds TabOptions only once and returns that same instance on
            // later recompositions.
            return remember {
                TabOptions(
                    index = 5u,
                    title = title,
                    icon = icon
                )
            }
        }

    @Composable
    override fun Content() {
        ControllerMenu()
    }
}

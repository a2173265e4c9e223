/*
 * Wraps GeneralMenu in a Voyager Screen, so it can serve as the root screen of a Navigator.
 */
package com.k2.consolelauncher.settings.presentation.general

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey

class GeneralScreen : Screen {
    override val key: ScreenKey
        get() = super.key

    @Composable
    override fun Content() {
        GeneralMenu()
    }
}

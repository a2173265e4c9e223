/*
 * Defines a Voyager screen that passes the navigator hosting it down to the settings content, both
 * as a direct argument and through LocalRootNavigator.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.presentation.LocalRootNavigator

class SettingsScreen : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow fails if this screen is composed outside a Navigator.
        val rootNavigator = LocalNavigator.currentOrThrow
        LogOnLaunch("SettingsScreen")
        // Provide root navigator to all child composables
        CompositionLocalProvider(LocalRootNavigator provides rootNavigator) {
            SettingsContent(rootNavigator)
        }
    }
}

package com.k2.consolelauncher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorContent
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.navigation.rememberAppNavigator
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import com.k2.consolelauncher.ui.theme.ProvideReducedMotion

/**
 * What the launcher's root provides around a screen, for a test that shows one part alone: the feedback
 * providers, the theme, the layout, reduced motion and a navigator on the Main route.
 */
@Composable
fun LauncherFrame(content: @Composable () -> Unit) {
    CompositionLocalProvider(*feedbackProviders()) {
        ConsoleLauncherTheme(false, false) {
            ProvideClLayout {
                ProvideReducedMotion(true) {
                    AppNavigatorContent(rememberAppNavigator(SharedScreen.Main)) { content() }
                }
            }
        }
    }
}

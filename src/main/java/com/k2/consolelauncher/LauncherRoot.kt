package com.k2.consolelauncher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.k2.consolelauncher.core.domain.UpgradePrompt
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.LocalOpenUpgrade
import com.k2.consolelauncher.feature.home.ConsoleLauncherApp
import com.k2.consolelauncher.feature.home.presentation.WidgetPickerHost
import com.k2.consolelauncher.shortcuts.presentation.LocalWidgetHostController
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import org.koin.compose.koinInject

/**
 * The root of [MainActivity]'s content: the launcher app in the app theme and the window's layout class (with the system
 * night mode and dynamic colour off, as the other windows use it), with the activity's home-widget host
 * (null without the app-widget feature) available to the widget tiles, and the upgrade sheet
 * opened for rows that need Pro; the widget picker shows over it while the host holds one open.
 */
@Composable
fun LauncherRoot(activity: MainActivity) {
    val upgradePrompt: UpgradePrompt = koinInject()
    CompositionLocalProvider(
        LocalWidgetHostController provides activity.widgetHostController,
        LocalOpenUpgrade provides upgradePrompt::show,
    ) {
        ConsoleLauncherTheme(false, false) {
            // The picker's buttons play the launcher's sounds, provided inside the app.
            ProvideClLayout { ConsoleLauncherApp { activity.widgetHostController?.let { WidgetPickerHost(it) } } }
        }
    }
}

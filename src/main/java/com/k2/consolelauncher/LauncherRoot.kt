package com.k2.consolelauncher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import com.k2.consolelauncher.core.domain.UpgradePrompt
import com.k2.consolelauncher.core.presentation.LocalOpenUpgrade
import com.k2.consolelauncher.feature.home.presentation.ScreenSelector
import com.k2.consolelauncher.shortcuts.presentation.LocalWidgetHostController
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import org.koin.compose.koinInject

/**
 * The root of [MainActivity]'s content: what the activity's display shows for its role ([ScreenSelector]: the launcher
 * app on the main display, the info screen on an Info display) in the window's layout class, with the activity's
 * home-widget host (null without the app-widget feature) available to the widget tiles, and the upgrade sheet
 * opened for rows that need Pro; on the main display the widget picker shows over the app while the host holds one open.
 */
@Composable
fun LauncherRoot(activity: MainActivity) {
    val upgradePrompt: UpgradePrompt = koinInject()
    CompositionLocalProvider(
        LocalWidgetHostController provides activity.widgetHostController,
        LocalOpenUpgrade provides upgradePrompt::show,
    ) {
        val displayId = activity.activityDisplayBinding.stableId.collectAsState()
        ProvideClLayout { ScreenSelector(displayId.value) }
    }
}

/*
 * Builds the home screen's top-bar TopViewState during composition from injected services and
 * collected flows. It first fills a base state from the clock text, the system and home settings
 * and the dock icon pack, with the network marked NONE and not yet known and the battery at 0.
 * When a quick status is present, that base is copied with the battery, charging and network
 * values filled in. The two composition locals let a caller replace the live status or the clock
 * pieces. Taps go to the MainScreenViewModel, and the Settings tap goes to the navigator.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.k2.consolelauncher.core.data.ClockText
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.formatClock
import com.k2.consolelauncher.core.domain.QuickSettingsGateway
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.model.NetworkKind
import com.k2.consolelauncher.core.model.QuickStatus
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import org.koin.compose.koinInject

/**
 * Overrides the collected [QuickStatus] for the top bar; null falls back to the
 * live status.
 */
val quickStatus = staticCompositionLocalOf<QuickStatus?> { null }

/** Overrides the clock's display pieces; null formats them from the status time. */
val clockText = staticCompositionLocalOf<ClockText?> { null }

/** The home screen's top-bar model. */
@Composable
fun topViewState(model: MainScreenViewModel): TopViewState {
    val device = koinInject<DeviceType>()
    val context = LocalContext.current
    val navigator = LocalAppNavigator.current

    val qs = koinInject<QuickSettingsGateway>()

    // viewModel keeps one TopStatusViewModel per store owner across recompositions, so the gateway
    // is only read when that instance is first created.
    val topStatus = viewModel { TopStatusViewModel(qs) }
    val liveStatus by topStatus.status.collectAsState()
    // This local name hides the top-level composition local from here on, and an override from
    // that local wins over the live status.
    val quickStatus = quickStatus.current ?: liveStatus
    val settingsRepository = koinInject<SettingsRepository>()
    val systemSettings by settingsRepository.systemFlow.collectAsState()
    val homeSettings by settingsRepository.homeFlow.collectAsState()
    val dockPack = dockPackOf()
    val timeMs = quickStatus?.timeMillis
    // The clock is formatted again only when timeMs changes. With no status time, the current time
    // is read once and then kept.
    val clockText = clockText.current ?: remember(timeMs) {
        formatClock(context, timeMs ?: System.currentTimeMillis())
    }

    // The Settings button shows only when Settings is not already among the dock buttons.
    val base = TopViewState(
        time = clockText.time,
        batteryPercent = 0,
        shouldHideBatteryIndicator = device.type == DeviceType.Type.TV,
        useTextBatteryIndicator = systemSettings.useTextBatteryIndicator,
        showSettingsButton = DockId.SETTINGS !in homeSettings.dockButtons,
        settingsIcon = resolveDockIconSpec(DockId.SETTINGS, dockPack.themedIcons, dockPack.tints, false),
        meridiem = clockText.meridiem,
        meridiemFirst = clockText.meridiemFirst,
        date = clockText.date,
        networkType = NetworkKind.NONE,
        networkKnown = false,
        isCharging = false,
        onClockClicked = model::onClockClicked,
        onConnectionPressed = model::onConnectionPressed,
        onBatteryPressed = model::onBatteryPressed,
        onSettingsPressed = navigator::openSettings
    )

    // With no status, the battery is hidden on every device type and the network stays unknown.
    if (quickStatus == null) {
        return base.copy(shouldHideBatteryIndicator = true)
    }

    val battery = quickStatus.battery
    // A null battery gives 0%, a hidden indicator and not charging. A battery at 80% that is
    // charging shows 80, except on TV, where the OR keeps it hidden.
    return base.copy(
        time = clockText.time,
        batteryPercent = battery?.percent ?: 0,
        shouldHideBatteryIndicator = base.shouldHideBatteryIndicator || battery == null,
        meridiem = clockText.meridiem,
        meridiemFirst = clockText.meridiemFirst,
        date = clockText.date,
        networkType = quickStatus.network,
        networkKnown = true,
        isCharging = battery?.charging ?: false
    )
}

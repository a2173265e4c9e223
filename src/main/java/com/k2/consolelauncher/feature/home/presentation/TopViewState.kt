package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.NetworkKind

/**
 * Top bar display model. The defaults describe a connected Wi-Fi state with a visible Settings
 * button; topViewState overrides networkType and networkKnown to NONE and false until a status
 * arrives.
 */
data class TopViewState(
    val time: String,
    val batteryPercent: Int,
    val shouldHideBatteryIndicator: Boolean = false,
    val useTextBatteryIndicator: Boolean = false,
    val showSettingsButton: Boolean = true,
    /** Resolved icon for the Settings dock button (honours the active icon pack). */
    val settingsIcon: DockIconSpec = DockIconSpec.BuiltInGlyph,
    val meridiem: String? = null,
    val meridiemFirst: Boolean = false,
    val date: String? = null,
    /** Active connection. */
    val networkType: NetworkKind = NetworkKind.WIFI,
    /** False while no quick status has been received. */
    val networkKnown: Boolean = true,
    val isCharging: Boolean = false,
    val onClockClicked: () -> Unit = {},
    val onConnectionPressed: () -> Unit = {},
    val onBatteryPressed: () -> Unit = {},
    val onSettingsPressed: () -> Unit = {}
)

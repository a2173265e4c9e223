/*
 * Bundles the top bar's displayed values (clock text, connection and battery icons, battery
 * percent) with flags choosing how the battery shows.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.ui.graphics.vector.ImageVector

data class TopViewState(
    val time: String,
    val connectionIcon: ImageVector,
    val connectionText: String,
    val batteryIcon: ImageVector,
    val batteryPercent: Int,
    val shouldHideBatteryIndicator: Boolean = false,
    val useTextBatteryIndicator: Boolean = false,
    val showSettingsButton: Boolean = true,
    val onClockClicked: () -> Unit = {},
    val onConnectionPressed: () -> Unit = {},
    val onBatteryPressed: () -> Unit = {},
    val onSettingsPressed: () -> Unit = {},
)

/*
 * Maps a battery charge level and a charging flag to one rounded Material battery icon.
 */
@file:JvmName("M3IconsKt")

package com.k2.consolelauncher.feature.home.presentation.m3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Battery0Bar
import androidx.compose.material.icons.rounded.Battery1Bar
import androidx.compose.material.icons.rounded.Battery2Bar
import androidx.compose.material.icons.rounded.Battery3Bar
import androidx.compose.material.icons.rounded.Battery4Bar
import androidx.compose.material.icons.rounded.Battery5Bar
import androidx.compose.material.icons.rounded.Battery6Bar
import androidx.compose.material.icons.rounded.BatteryChargingFull
import androidx.compose.material.icons.rounded.BatteryFull
import androidx.compose.ui.graphics.vector.ImageVector

/** Rounded battery icon for a charge percentage; charging always shows the charging icon. */
fun batteryIcon(size: Int, charging: Boolean): ImageVector {
    // This check comes before any look at the level, so a charging battery at 5 still gets the
    // charging icon.
    if (charging) return Icons.Rounded.BatteryChargingFull
    // Clamping sends out-of-range input to the end bands: 130 becomes 100 and shows BatteryFull,
    // while -5 becomes 0 and falls to Battery0Bar through else, as 0..9 do.
    return when (size.coerceIn(0, 100)) {
        in 95..100 -> Icons.Rounded.BatteryFull
        in 80..94 -> Icons.Rounded.Battery6Bar
        in 65..79 -> Icons.Rounded.Battery5Bar
        in 50..64 -> Icons.Rounded.Battery4Bar
        in 35..49 -> Icons.Rounded.Battery3Bar
        in 20..34 -> Icons.Rounded.Battery2Bar
        in 10..19 -> Icons.Rounded.Battery1Bar
        else -> Icons.Rounded.Battery0Bar
    }
}

package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.Immutable

/** Facts about the device that the logo style is picked from. */
@Immutable
data class LogoEnvironment(
    val sdkInt: Int,
    val totalMemBytes: Long,
    val batterySaver: Boolean,
    val thermalStatus: Int,
)

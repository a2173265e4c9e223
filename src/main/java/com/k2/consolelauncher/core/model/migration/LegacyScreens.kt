/*
 * Holds screen settings together with warning messages collected alongside them.
 */
package com.k2.consolelauncher.core.model.migration

import com.k2.consolelauncher.core.model.ScreenSettings

data class LegacyScreens(
    val settings: ScreenSettings,
    val warnings: List<String>,
)

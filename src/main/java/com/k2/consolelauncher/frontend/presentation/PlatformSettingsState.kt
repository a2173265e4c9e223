/*
 * Snapshot the platform settings screen renders; the defaults describe an empty state with no
 * overrides and zero updates.
 */
package com.k2.consolelauncher.frontend.presentation

import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo

data class PlatformSettingsState(
    val indexUrl: String = "",
    val updateOnStartup: Boolean = false,
    val overrides: List<PlatformInfo> = emptyList(),
    val updatedCount: Int = 0,
)

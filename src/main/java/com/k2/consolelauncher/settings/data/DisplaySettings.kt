/*
 * Serializable top-level display settings; the defaults let an empty object decode to no profiles
 * with auto-launch off.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class DisplaySettings(
    val displayProfiles: List<DisplayProfile> = emptyList(),
    val autoLaunchOnNewDisplay: Boolean = false
)

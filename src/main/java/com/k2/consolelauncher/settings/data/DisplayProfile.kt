/*
 * Serializable record of a display set, the content shown on each display, and a launch mode.
 */
package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.model.StableDisplayId
import kotlinx.serialization.Serializable

@Serializable
data class DisplayProfile(
    val screenConfiguration: Set<StableDisplayId>,
    val displayContent: Map<StableDisplayId, DisplayContent>,
    val launchMode: DisplayLaunchMode = DisplayLaunchMode.Manual
)

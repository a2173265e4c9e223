/*
 * Serializable profile pairing a display set with per-display content; launch mode defaults to
 * Manual, followsHome to false.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class DisplayProfile(
    val screenConfiguration: Set<StableDisplayId>,
    val displayContent: Map<StableDisplayId, DisplayContent>,
    val launchMode: DisplayLaunchMode = DisplayLaunchMode.Manual,
    val followsHome: Boolean = false
)

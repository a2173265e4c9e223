/*
 * Serializable sealed set of launch modes: two singleton cases and one case holding a
 * StableDisplayId.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface DisplayLaunchMode {
    @Serializable data object Manual : DisplayLaunchMode
    @Serializable data object Same : DisplayLaunchMode
    @Serializable data class Specific(val stableId: StableDisplayId) : DisplayLaunchMode
}

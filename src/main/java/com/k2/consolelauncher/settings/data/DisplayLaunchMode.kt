/*
 * Serializable sealed set of launch modes, encoded by kotlinx.serialization with one subtype per
 * mode.
 */
package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.model.StableDisplayId
import kotlinx.serialization.Serializable

@Serializable
sealed interface DisplayLaunchMode {
    @Serializable
    data object Manual : DisplayLaunchMode

    @Serializable
    data object Same : DisplayLaunchMode

    @Serializable
    data class Specific(val stableId: StableDisplayId) : DisplayLaunchMode
}

package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.StableDisplayId

/**
 * The display layout: the rotation map between [StableDisplayId]s and the main screen's activity state.
 */
data class ScreenLayout(
    val rotation: Map<StableDisplayId, StableDisplayId> = emptyMap(),
    val mainScreenState: DisplayActivityState? = null,
)

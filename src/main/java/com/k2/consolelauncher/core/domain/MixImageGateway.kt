package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.MutableStateFlow

/** Mix-image run state and controls. */
interface MixImageGateway {
    /** Change notification; ignored by default. */
    fun onImagesChanged(changed: List<String>) {}

    /**
     * Mutable, so callers can write the run state directly.
     */
    val state: MutableStateFlow<MixRunState>

    fun reset()
}

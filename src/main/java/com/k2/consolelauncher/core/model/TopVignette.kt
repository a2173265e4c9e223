package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Vignette presets, each with its strength in 0..1. `Off` has strength 0.
 */
@Serializable
enum class TopVignette(val strength: Float) {
    /**
     * Off keeps strength 0, so it has no visible vignette effect.
     */
    Off(0f),
    Soft(0.5f),
    Tight(0.8f),
}

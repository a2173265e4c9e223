package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * How the top-background banner overlay moves. Float drifts, Breathe pulses
 * scale instead of translating, Sway rocks side to side, None holds the
 * overlay still.
 */
@Serializable
enum class TopLogoAnimation { Float, Breathe, Sway, None }

package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * How the active [TopBackground] swaps with its neighbour.
 */
@Serializable
enum class TopBackgroundTransition { Fade, Zoom, None }

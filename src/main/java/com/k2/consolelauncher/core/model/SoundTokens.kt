package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Sound theming tokens. [set] is null by default.
 */
@Serializable
data class SoundTokens(
    val set: String? = null,
)

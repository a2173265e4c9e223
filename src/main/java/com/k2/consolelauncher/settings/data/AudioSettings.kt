package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

// MARK: - Audio Settings
@Serializable
data class AudioSettings(
    val soundEffectsVolume: Float = 0.5f,
    val musicVolume: Float = 0.5f,
    val vibrate: Boolean = true,
    val videoBackgroundVolume: Float = 0.5f,
    val shortcutBannerVolume: Float = 0.5f,
    val startupMediaVolume: Float = 0.5f
)

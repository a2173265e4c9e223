package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Defaults let settings saved before a field existed still decode; vibrationLevel null with
 * vibrate true yields Medium, with vibrate false yields Off.
 */
@Serializable
data class AudioSettings(
    // All volume fields default to 0.5f.
    val soundEffectsVolume: Float = 0.5f,
    val musicVolume: Float = 0.5f,
    val vibrate: Boolean = true, // Legacy flag; used only when [vibrationLevel] is null.
    val vibrationLevel: VibrationLevel? = null, // Null = derive from [vibrate].
    val videoBackgroundVolume: Float = 0.5f,
    val shortcutBannerVolume: Float = 0.5f,
    val startupMediaVolume: Float = 0.5f,
    val soundSet: String = "default"
) {
    /** Explicit VibrationLevel if set, else derived from the legacy vibrate flag. */
    fun effectiveVibrationLevel(): VibrationLevel = vibrationLevel ?: if (vibrate) VibrationLevel.Standard else VibrationLevel.Off
}

package com.k2.consolelauncher.settings.presentation.audio

import com.k2.consolelauncher.core.presentation.settings.SettingAvailability

/**
 * The volumes of the media surfaces. A null volume means that surface isn't present.
 */
data class MediaVolumes(
    val videoWallpaper: Float? = null,
    val gameArt: Float? = null,
    val startup: Float? = null
) {
    /** The availabilities of the media surfaces that have a volume. */
    fun toAvailabilities(): Set<SettingAvailability> = buildSet {
        // Presence is the only test, so a surface whose volume is zero still counts as present and
        // keeps its availability; a null volume alone drops it from the set.
        if (videoWallpaper != null) add(SettingAvailability.VideoWallpaper)
        if (gameArt != null) add(SettingAvailability.GameArt)
        if (startup != null) add(SettingAvailability.StartupVideo)
    }
}

package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

/**
 * Serializable lets kotlinx.serialization encode and decode these settings; because every property
 * has a default, input that lacks a field decodes with that default, and SystemSettings() builds
 * an all-default instance.
 */
@Serializable
data class SystemSettings(
    val currentWelcomeShown: Int = 0,
    val orientation: OrientationSetting = OrientationSetting.LandscapeAuto,
    val openTVActivities: Boolean = false,
    val useTextBatteryIndicator: Boolean = false,
    val homeShortcutsInitialized: Boolean = false,
    val startupAnimationMode: StartupAnimationMode = StartupAnimationMode.RepeatUntilReady,
    val delayMusicForStartupVideo: Boolean = false
)

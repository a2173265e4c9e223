package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so stored settings that lack newer fields still decode and take these
 * values, and an empty stored object yields the defaults.
 */
@Serializable
data class SystemSettings(
    val currentWelcomeShown: Int = 0,
    val orientation: OrientationSetting = OrientationSetting.Auto,
    val openTVActivities: Boolean = false,
    val useTextBatteryIndicator: Boolean = false,
    val homeShortcutsInitialized: Boolean = false,
    val startupAnimationMode: StartupAnimationMode = StartupAnimationMode.RepeatUntilReady,
    val delayMusicForStartupVideo: Boolean = false,
    val startupSkipHintShown: Boolean = false,
    val wallpaperPromoClockStart: Long = 0L,
    val wallpaperPromoDone: Boolean = false,
    val pauseOverlayTutorialDone: Boolean = false,
    val pauseOverlaySetUp: Boolean = false,
    val firstPartyPlayerOfferShown: Boolean = false,
    // Notifications: the global popup switch, whether text is shown, and
    // the packages whose notifications are hidden.
    val notificationPopups: Boolean = false,
    val notificationShowText: Boolean = true,
    val notificationHiddenPackages: Set<String> = emptySet(),
    // Reveals the options that are hidden by default.
    val showAdvancedSettings: Boolean = false
)

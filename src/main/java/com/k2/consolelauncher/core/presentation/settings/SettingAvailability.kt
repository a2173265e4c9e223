/*
 * Enumerates the availability categories for settings rows. The constants carry no data or
 * behavior, so what each one gates depends on the code that matches on it.
 */
package com.k2.consolelauncher.core.presentation.settings

/** Availability category of a settings row. */
enum class SettingAvailability {
    VideoWallpaper,
    GameArt,
    StartupVideo,
    ProVersion,
    CustomMusic,
    SecondDisplay,
    CustomTheme,
    ThemeRestore,
    Updater,
    PauseOverlay,
    FirstPartyPlayer,
    AllFilesAccess,
    BackdropHome,
    PortraitHome,
    NotForNextRelease,
    AccessibilityService,
    MediaHome,
    MediaBackdrop,
    MediaLounge,
    MediaDrawerGrid,
    MediaDrawerList,
    MediaFolderGrid,
    MediaFolderList,
    MediaFolderRow,
}

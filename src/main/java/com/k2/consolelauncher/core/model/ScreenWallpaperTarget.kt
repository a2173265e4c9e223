package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** A screen whose wallpaper can be set; [scope] matches the [WallpaperSlot] that stores it. */
@Serializable
enum class ScreenWallpaperTarget(val scope: String) {
    MainScreen("main"),
    InfoScreen("info"),
    AppDrawer("drawer"),
    Folder("folder"),
    Startup("startup"),
    SecondaryStartup("secondaryStartup"),
}

package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Places a user or theme wallpaper can be set for; [scope] names the screens it covers. */
@Serializable
enum class WallpaperSlot(val scope: String) {
    AllScreens("all"),
    MainScreen("main"),
    InfoScreen("info"),
    AppDrawer("drawer"),
    Folder("folder"),
    Startup("startup"),
    SecondaryStartup("secondaryStartup"),
}

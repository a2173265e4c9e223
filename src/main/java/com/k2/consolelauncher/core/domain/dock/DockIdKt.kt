/*
 * Maps dock ids to lowercase snake_case text labels, held in one internal map for lookups within
 * this module.
 */
package com.k2.consolelauncher.core.domain.dock

import com.k2.consolelauncher.core.model.DockId

/**
 * Holds twenty entries, one label per id, and iterates in the order written. An id with no entry
 * here gives null from get.
 */
internal val dockIdLabels: Map<DockId, String> = mapOf(
    DockId.APP_DRAWER to "app_drawer",
    DockId.BROWSER to "browser",
    DockId.MARKET to "market",
    DockId.MUSIC to "music",
    DockId.SETTINGS to "settings",
    DockId.MESSAGING to "messaging",
    DockId.CAMERA to "camera",
    DockId.CALENDAR to "calendar",
    DockId.CONTACTS to "contacts",
    DockId.PHONE to "phone",
    DockId.EMAIL to "email",
    DockId.CALCULATOR to "calculator",
    DockId.MAPS to "maps",
    DockId.GALLERY to "gallery",
    DockId.YOUTUBE to "youtube",
    DockId.FILES to "files",
    DockId.ANDROID_SETTINGS to "android_settings",
    DockId.BLUETOOTH_SETTINGS to "bluetooth_settings",
    DockId.GAME_RANDOMIZER to "game_randomizer",
    DockId.ROTATE_SCREEN to "rotate_screen",
)

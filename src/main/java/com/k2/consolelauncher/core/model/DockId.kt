package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Dock buttons; the stored names are in [dockNames]. */
@Serializable
enum class DockId {
    APP_DRAWER,
    BROWSER,
    MARKET,
    MUSIC,
    SETTINGS,
    MESSAGING,
    CAMERA,
    CALENDAR,
    CONTACTS,
    PHONE,
    EMAIL,
    CALCULATOR,
    MAPS,
    GALLERY,
    YOUTUBE,
    FILES,
    ANDROID_SETTINGS,
    BLUETOOTH_SETTINGS,
    GAME_RANDOMIZER,
    ROTATE_SCREEN;

    companion object {
        /** The buttons a fresh dock shows. */
        fun defaultButtons(): List<DockId> = listOf(APP_DRAWER, BROWSER, MARKET, MUSIC, SETTINGS)

        /** Same as [defaultButtons]. */
        fun defaults(): List<DockId> = defaultButtons()

        /** Same as [defaultButtons]. */
        fun defaultLayout(): List<DockId> = defaultButtons()
    }
}

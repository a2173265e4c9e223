package com.k2.consolelauncher.core.data

/** The image slots of a UI skin pack, by their key in the pack's slot map. */
enum class UiSkinSlot(val key: String) {
    Taskbar("taskbar"),
    TaskbarRounded("taskbarRounded"),
    TaskbarDrawer("taskbarDrawer"),
    TaskbarVertical("taskbarVertical"),
    GridArrowLeft("gridArrowLeft"),
    GridArrowRight("gridArrowRight"),
}

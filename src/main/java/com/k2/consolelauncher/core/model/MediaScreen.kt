package com.k2.consolelauncher.core.model

/** The screens that have media slots ([MediaSlots]). */
enum class MediaScreen {
    Home,
    Backdrop,
    Lounge,
    Drawer,
    Folder,
    Top,
    GameSheet,
    GameStart,
    RandomGame,
    Widget,
    Achievements,
}

package com.k2.consolelauncher.feature.home.presentation

/** The app drawer's sections, in the order the shoulder buttons step through them. */
enum class DrawerSection {
    All,
    Apps,
    Games,
    Folders,
    Platforms,
    RetroGames,
    Pinned,
}

package com.k2.consolelauncher.shortcuts.presentation

/** Where the focused art comes from. */
enum class FocusedArtSource { Wallpaper, Cover }

package com.k2.consolelauncher.core.domain

/** What kind of thing a launch starts; the last display used is remembered per kind (by name). */
enum class LaunchKind {
    Game,
    App,
}

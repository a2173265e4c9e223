package com.k2.consolelauncher.shortcuts.presentation.menu

/** Whether the game-info panel shows the game's facts or the editor. */
enum class GameInfoMode {
    /** Read-only facts. */
    View,

    /** The editor. */
    Edit,
}

package com.k2.consolelauncher.shortcuts.presentation.menu

/** The kinds of facts the game-info panel shows. */
enum class GameInfoFactKind {
    /**
     * Declaration order here is the order these kinds are listed in.
     */
    Released,
    Developer,
    Genre,
    Players,
    Rating,
}

package com.k2.consolelauncher.shortcuts.presentation.menu

/** One fact in the game-info panel: its kind and the value to show. */
data class GameInfoFact(
    val kind: GameInfoFactKind,
    val value: String,
)

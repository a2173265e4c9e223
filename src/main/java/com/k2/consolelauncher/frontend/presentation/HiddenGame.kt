package com.k2.consolelauncher.frontend.presentation

/** A hidden game, identified by its platform and game ids. */
data class HiddenGame(val platformId: String, val gameId: String, val name: String)

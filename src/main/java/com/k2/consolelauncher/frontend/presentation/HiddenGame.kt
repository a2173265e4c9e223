package com.k2.consolelauncher.frontend.presentation

/** A hidden game, identified by its platform and game ids. */
data class HiddenGame(val platformId: ProgramId, val gameId: ProgramId, val name: String)

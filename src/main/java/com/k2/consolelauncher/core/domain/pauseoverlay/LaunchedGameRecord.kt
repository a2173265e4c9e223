package com.k2.consolelauncher.core.domain.pauseoverlay

import kotlinx.coroutines.flow.StateFlow

/** Registro del juego lanzado: quien ABRE el juego declara la identidad. */
interface LaunchedGameRecord {
    /**
     * Replaces the identity that observeLaunchedGame exposes.
     */
    fun recordLaunch(game: LaunchedGame)

    /** Último juego lanzado, o null. */
    fun observeLaunchedGame(): StateFlow<LaunchedGame?>
}

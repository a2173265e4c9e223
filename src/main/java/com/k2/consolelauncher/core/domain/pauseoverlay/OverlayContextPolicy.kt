package com.k2.consolelauncher.core.domain.pauseoverlay

/** Función pura que deriva el [OverlayContext] actual. */
class OverlayContextPolicy {
    /**
     * Pure function: the same inputs always give the same context.
     */
    fun resolve(
        clVisible: Boolean,
        clFocused: Boolean,
        playerActive: Boolean,
        game: LaunchedGame?,
        foregroundPackage: String?,
        clPackage: String?,
    ): OverlayContext {
        // El reproductor de CL manda siempre.
        if (playerActive) return OverlayContext.OverClPlayer

        // CL en primer plano cuenta como paquete desconocido.
        val otherPackage =
            if (foregroundPackage == null || foregroundPackage == clPackage) null else foregroundPackage
        // If the game has no packageName, this falls through to the visibility checks even when
        // the foreground package is known.
        if (otherPackage != null && game?.packageName != null) {
            // Paquete conocido en ambos lados: solo cuenta si es el del juego.
            if (otherPackage == game.packageName) return OverlayContext.OverLaunchedGame(game)
        } else {
            if (clVisible && clFocused) return OverlayContext.OverCl
            // Sin paquete con el que comparar, el juego lanzado gana.
            if (game != null) return OverlayContext.OverLaunchedGame(game)
        }
        // Also reached when both packages are known but differ, even if CL is focused.
        return OverlayContext.OverOtherApp
    }

    /**
     * CL coming back into view ends the launched game. Where CL's displays are tracked and the game
     * names its display, the display rule below decides instead: CL may show on another screen.
     */
    fun clearLaunchedGameOnClShow(
        displaysTracked: Boolean,
        wasVisible: Boolean,
        visible: Boolean,
        gameDisplayId: Int?,
    ): Boolean = visible && !wasVisible && !(displaysTracked && gameDisplayId != null)

    /**
     * The game's display, gone from CL's started displays while the game ran, holds a started CL
     * activity again: CL is back in front on that screen and the game is over.
     */
    fun clearLaunchedGameOnDisplaysVanished(
        displays: Set<Int>,
        previousDisplays: Set<Int>,
        gameDisplayId: Int?,
    ): Boolean = gameDisplayId != null && gameDisplayId in displays && gameDisplayId !in previousDisplays
}

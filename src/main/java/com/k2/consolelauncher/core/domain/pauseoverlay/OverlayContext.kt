package com.k2.consolelauncher.core.domain.pauseoverlay

/**
 * Contexto del overlay, derivado en vivo por [OverlayContextPolicy]. [OverClPlayer] tiene
 * prioridad sobre el resto.
 */
sealed interface OverlayContext {
    /**
     * CL is visible, focused, and no third-party package can be seen.
     */
    data object OverCl : OverlayContext

    data object OverClPlayer : OverlayContext

    data class OverLaunchedGame(val game: LaunchedGame) : OverlayContext

    /**
     * Fallback when the foreground package does not match the game.
     */
    data object OverOtherApp : OverlayContext
}

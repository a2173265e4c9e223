/*
 * Reports a game as running by reading the recorded launch, CL's visibility and focus, and the
 * foreground package on each call, then asking OverlayContextPolicy whether they resolve to the
 * launched game.
 */
package com.k2.consolelauncher.core.domain.pauseoverlay

import com.k2.consolelauncher.core.domain.GameRunningSignal

/**
 * Cuenta un juego como CORRIENDO mientras el contexto del overlay resuelve a
 * [OverlayContext.OverLaunchedGame].
 */
internal class LaunchedGameRunningSignal(
    private val launchedGameRecord: LaunchedGameRecord,
    private val clForeground: ClForegroundState,
    private val foregroundApp: ForegroundAppSource,
    private val contextPolicy: OverlayContextPolicy = OverlayContextPolicy(),
    private val clPackage: String? = null,
) : GameRunningSignal {
    override fun isRunning(): Boolean {
        // With no recorded launch it returns false before reading any other signal.
        val game = launchedGameRecord.observeLaunchedGame().value ?: return false
        val clVisible = clForeground.clVisible.value
        val clFocused = clForeground.clFocused.value
        val foreground = foregroundApp.currentPackage()
        // playerActive is fixed at false, so the player rule never masks the launched game.
        return contextPolicy.resolve(
            clVisible = clVisible,
            clFocused = clFocused,
            playerActive = false,
            game = game,
            foregroundPackage = foreground,
            clPackage = clPackage,
        ) is OverlayContext.OverLaunchedGame
    }
}

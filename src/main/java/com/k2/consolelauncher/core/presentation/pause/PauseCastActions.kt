package com.k2.consolelauncher.core.presentation.pause

/**
 * Callbacks for the pause menu's cast rows.
 *
 * [onToggleQuality] defaults to a no-op, so call sites that don't offer a quality toggle can leave it out.
 */
data class PauseCastActions(
    val onCast: () -> Unit,
    val onStop: () -> Unit,
    val onSwapScreen: () -> Unit,
    val onToggleHandheld: () -> Unit,
    val onToggleAudio: () -> Unit,
    val onToggleQuality: () -> Unit = {},
)

/*
 * Immutable state for the audio settings screen: volumes, custom music details, media volumes,
 * music pause reasons and any failure to close a game.
 */
package com.k2.consolelauncher.settings.presentation.audio

import com.k2.consolelauncher.core.domain.running.CloseOutcome
import com.k2.consolelauncher.core.domain.running.RunningGame

/**
 * Defaults give both volumes 0.5f, no custom music, no pause and no close problem.
 */
data class AudioUiState(
    val musicVolume: Float = 0.5f,
    val soundEffectsVolume: Float = 0.5f,
    val customMusicName: String = "",
    val hasCustomMusic: Boolean = false,
    val media: MediaVolumes = MediaVolumes(),
    val musicPausedByOtherApp: Boolean = false,
    val pausedByRunningGame: RunningGame? = null,
    // Set when closing the running game did not succeed; null otherwise.
    val closeProblem: CloseOutcome.CouldNotClose? = null,
)

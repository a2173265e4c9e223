/*
 * Pairs a sound-effect cue with its sound source and an optional pack name.
 */
package com.k2.consolelauncher.settings.presentation.audio

import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.domain.sounds.SoundSource

data class CueRow(
    val cue: SfxCue,
    val source: SoundSource,
    val packName: String? = null,
)

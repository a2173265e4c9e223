package com.k2.consolelauncher.core.domain.sounds

import com.k2.consolelauncher.core.domain.SfxCue

/** One playable sound for a cue. */
data class CueSound(
    val cue: SfxCue,
    val source: SoundSource,
    val packName: String? = null,
)

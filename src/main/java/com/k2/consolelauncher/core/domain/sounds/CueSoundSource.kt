package com.k2.consolelauncher.core.domain.sounds

import com.k2.consolelauncher.core.domain.SfxCue
import kotlinx.coroutines.flow.Flow

/**
 * A provider of cue sounds.
 */
interface CueSoundSource {
    /** Emits whenever the sounds this source provides change. */
    fun pack(): Flow<Unit>

    /** Sounds for one cue. */
    fun soundsFor(cue: SfxCue): List<SoundSample?>
}

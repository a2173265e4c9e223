package com.k2.consolelauncher.core.domain.sounds

import com.k2.consolelauncher.core.domain.SfxCue
import kotlinx.coroutines.flow.Flow

/**
 * A provider of cue sounds.
 */
interface CueSoundSource {
    /** Every cue sound this source provides. */
    fun pack(): Flow<List<CueSound>>

    /** Sounds for one cue. */
    fun soundsFor(cue: SfxCue): List<CueSound>
}

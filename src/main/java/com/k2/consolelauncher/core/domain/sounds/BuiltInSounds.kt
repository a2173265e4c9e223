package com.k2.consolelauncher.core.domain.sounds

import com.k2.consolelauncher.core.domain.SfxCue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The stock sound source; it provides no sounds for any cue.
 */
object BuiltInSounds : CueSoundSource {
    /**
     * An empty flow completes without emitting, so collectors never see a change.
     */
    override fun pack(): Flow<Unit> = emptyFlow()
    /**
     * Every cue gets an empty list here, so callers must handle a cue with no sound.
     */
    override fun soundsFor(cue: SfxCue): List<SoundSample?> = emptyList()
}

package com.k2.consolelauncher.core.domain

import android.content.Context
import com.k2.consolelauncher.core.domain.sounds.CueSoundSource
import kotlinx.coroutines.flow.StateFlow

/**
 * Wires the platform [android.media.SoundPool] into a [SoundEffectsPlayer] that plays
 * on the feedback thread.
 */
fun createPlayer(
    context: Context,
    audioSettings: AudioSettingsGateway,
    decodeAllAfter: StateFlow<Boolean>,
    audible: StateFlow<Boolean>,
    sources: CueSoundSource,
): SoundEffectsPlayer = SoundEffectsPlayer(
    pool = SoundPoolSamples(context),
    audioSettings = audioSettings,
    decodeAllAfter = decodeAllAfter,
    audible = audible,
    sources = sources,
    playOn = FeedbackThread.dispatcher.value.executor,
)

package com.k2.consolelauncher.core.domain

import android.media.AudioAttributes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

val audioPlayerRegistry: OwnAudioPlayerRegistry = OwnAudioPlayerRegistry()

/**
 * Only game and media usages count as active playback.
 */
fun isActiveState(usage: Int): Boolean =
    usage == AudioAttributes.USAGE_GAME || usage == AudioAttributes.USAGE_MEDIA

/**
 * Strictly greater: with active = 1, two active configs are needed to return true.
 */
fun List<PlaybackConfig>.hasMoreActiveThan(active: Int): Boolean =
    count { isActiveState(it.usage) } > active

// Passes `true` through at once; a `false` is emitted only after 2 s without a newer value.
fun Flow<Boolean>.resumeAfterQuiet(): Flow<Boolean> =
    transformLatest { quiet ->
        if (!quiet) delay(2000L)
        emit(quiet)
    }

/*
 * Groups video playback settings: muted by default, no start delay, looping on, and an optional
 * loop-completion callback.
 */
package com.k2.consolelauncher.core.presentation.components

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

data class VideoOptions(
    val volume: Float = 0f,
    val startDelay: Duration = 0.milliseconds,
    val surfaceType: Int = 2,
    val loop: Boolean = true,
    val onLoopComplete: (() -> Unit)? = null
)

/*
 * Holds a wave's amplitude and the nanosecond time it started.
 */
package com.k2.consolelauncher.feature.home.presentation

private class WaveState(
    val amplitude: Float,
    val startNanos: Long
)

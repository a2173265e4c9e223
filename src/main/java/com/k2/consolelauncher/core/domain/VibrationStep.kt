package com.k2.consolelauncher.core.domain

/** One waveform segment: its duration in ms and its amplitude (0 is off, -1 the device default). */
data class VibrationStep(val durationMs: Long, val amplitude: Int)

/*
 * Immutable snapshot of one device-link choice: size, power state, stream engine and quality,
 * which of stream and copy are enabled, the recommendation, and optional notes and copy figures.
 */
package com.k2.consolelauncher.shortcuts.presentation

import unnamed.PowerState
import unnamed.StreamEngine
import unnamed.StreamQuality

/**
 * note has no default, so every caller must supply it even when the later fields are left at their
 * defaults.
 */
data class DeviceLinkChoiceState(
        val title: String,
        val deviceName: String,
        val sizeBytes: Long,
        val deviceState: PowerState,
        val engine: StreamEngine,
        val streamEnabled: Boolean,
        val copyEnabled: Boolean,

        val needsFolder: Boolean = false,
        val note: String?,

        val quality: StreamQuality = StreamQuality.CHECKING,

        val heavy: Boolean = false,

        val recommended: DeviceLinkRecommendation = DeviceLinkRecommendation.NONE,

        val hint: String? = null,

        val copyNote: String? = null,

        val copyEstimate: String? = null,

        val copyStruggle: String? = null,

        val copyBytesPerSecond: Long? = null,

        val readable: Boolean = true
)

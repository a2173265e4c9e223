package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * How long the top background must sit untouched before it dims. [Off] never
 * dims.
 */
@Serializable
enum class TopIdleDim(val durationMillis: Long) {
    /**
     * Zero milliseconds is the Off sentinel; the others count up from five seconds to one minute.
     */
    Off(0),
    After5s(5_000),
    After10s(10_000),
    After30s(30_000),
    After1min(60_000),
}

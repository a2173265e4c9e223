package com.k2.consolelauncher.core.model

/** The periodic motion the ambient shelf runs: its frame interval and whether the top loops and
 *  the ring rotate. */
data class AmbientMotionPlan(
    /** Ticker frame interval; `0` = no tick flow. */
    val frameIntervalMs: Int = 0,
    val topLoops: Boolean = true,
    val ringRotates: Boolean = true,
) {
    companion object {
        /**
         * All defaults: a zero interval means no tick flow, even though the top loops and the ring
         * rotates.
         */
        val DEFAULT = AmbientMotionPlan()
    }
}

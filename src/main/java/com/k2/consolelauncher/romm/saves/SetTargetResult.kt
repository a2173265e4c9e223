package com.k2.consolelauncher.romm.saves

/**
 * Result of a target choice's storage write. [Applied] = stored.
 * [NeedsChoice] = the switch needs an explicit choice first; [current] is the target in place.
 * [Unavailable] = targeting this scope is unavailable.
 */
sealed interface SetTargetResult {
    /** The target was persisted. */
    data object Applied : SetTargetResult

    /** The switch needs an explicit choice first. */
    data class NeedsChoice(val current: SaveSyncTarget) : SetTargetResult

    /** Targeting this scope is unavailable. */
    data object Unavailable : SetTargetResult
}

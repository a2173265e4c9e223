package com.k2.consolelauncher.shortcuts.domain.mix

/** State of a file location in a mixes folder. */
sealed interface MixFileState {
    /**
     * Ours carries the fingerprint recorded for the file, so callers can tell whether it needs
     * regenerating.
     */
    data class Ours(val fingerprint: String) : MixFileState
    data object Absent : MixFileState
    /**
     * NotOurs marks a file present at the location but not produced by this code, which should not
     * be overwritten.
     */
    data object NotOurs : MixFileState
}

package com.k2.consolelauncher.core.domain.games

/**
 * The result of comparing two items, for the caller to apply its own policy.
 */
sealed interface MatchVerdict {
    /** The same game, proven at this rung. */
    data class Same(val rung: MatchRung) : MatchVerdict

    /** Certainly different games, proven at this rung. */
    data class Different(val rung: MatchRung) : MatchVerdict

    /** Neither side could prove the other. */
    data object Unknown : MatchVerdict
}

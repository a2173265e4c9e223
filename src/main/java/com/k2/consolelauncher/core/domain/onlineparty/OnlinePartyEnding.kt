package com.k2.consolelauncher.core.domain.onlineparty

/**
 * Why a party ended. [LeaderEnded.by] tells who ended it.
 */
sealed interface OnlinePartyEnding {
    /**
     * Carries no data; only [LeaderEnded] records who ended the party.
     */
    data object Empty : OnlinePartyEnding
    data class LeaderEnded(val by: String) : OnlinePartyEnding
    data object Removed : OnlinePartyEnding
}

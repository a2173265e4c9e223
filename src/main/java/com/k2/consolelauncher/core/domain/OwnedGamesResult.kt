package com.k2.consolelauncher.core.domain

// Result of reading the owned games; "signed out" is kept apart from "the fetch failed".
sealed interface OwnedGamesResult {
    data class Success(val games: List<OwnedGame>) : OwnedGamesResult
    /**
     * No signed-in user, which is not an error.
     */
    data object SignedOut : OwnedGamesResult
    /**
     * The fetch itself went wrong.
     */
    data object Failed : OwnedGamesResult
}

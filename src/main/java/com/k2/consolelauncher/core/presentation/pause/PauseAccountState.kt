package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseGameProgress

/**
 * What the pause-menu account block should show.
 */
sealed interface PauseAccountState {

    /** The profile has not loaded yet. */
    data object Loading : PauseAccountState

    /** A linked account, with its identity and game progress. */
    data class Ready(
        val name: String,
        val avatarUrl: String?,
        val points: Long?,
        val softcorePoints: Long? = null,
        val rank: Long? = null,
        val games: List<PauseGameProgress> = emptyList(),
    ) : PauseAccountState

    /** Not linked. */
    data object SignedOut : PauseAccountState

    /**
     * Empty companion object, a receiver for extensions on PauseAccountState.
     */
    companion object
}

/*
 * Either Loading, or Known with a title plus an optional platform name, image URL and manual URI.
 */
package com.k2.consolelauncher.core.presentation.pause

sealed interface PauseGameState {
    data object Loading : PauseGameState
    data class Known(
        val title: String,
        val platformName: String?,
        val imageUrl: String?,
        val manualUri: String? = null,
    ) : PauseGameState

    companion object
}

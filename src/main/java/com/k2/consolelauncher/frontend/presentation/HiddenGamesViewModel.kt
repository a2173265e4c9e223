/*
 * Holds the hidden-game list for the screen and restores single games on request. The gateway's
 * set becomes a list shared as a StateFlow that starts collecting as soon as the view model
 * exists, so readers see emptyList() until the first emission arrives.
 */
package com.k2.consolelauncher.frontend.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HiddenGamesViewModel(
    private val gateway: HiddenGamesGateway,
) : ViewModel() {
    val state: StateFlow<List<HiddenGame>> = gateway.hidden.map { it.toList() }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList(),
    )

    fun restore(game: HiddenGame, onComplete: () -> Unit) {
        viewModelScope.launch {
            // Failures are swallowed; onComplete runs only after a successful restore.
            runCatching { gateway.hide(game) }.onSuccess { onComplete() }
        }
    }
}

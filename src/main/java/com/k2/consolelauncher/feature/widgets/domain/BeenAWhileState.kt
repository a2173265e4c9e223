/*
 * Either nothing stale to show, or the StaleGame picks.
 */
package com.k2.consolelauncher.feature.widgets.domain

sealed interface BeenAWhileState {
    data object Empty : BeenAWhileState
    data class Games(val games: List<StaleGame>) : BeenAWhileState
}

/*
 * Exposes hidden games as a flow of sets, with a suspending call to hide one.
 */
package com.k2.consolelauncher.frontend.presentation

import kotlinx.coroutines.flow.Flow

interface HiddenGamesGateway {
    val hidden: Flow<Set<HiddenGame>>
    suspend fun hide(game: HiddenGame)
}

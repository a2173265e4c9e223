package com.k2.consolelauncher.feature.home.domain

import kotlinx.coroutines.flow.Flow

// Seam for the lounge: content and friends as streams, plus a suspending game action.
interface LoungeGateway {
    fun observeContent(): Flow<LoungeContent>
    fun observeFriends(): Flow<List<LoungeFriend>>
    /**
     * Suspends until the action finishes; the Boolean reports whether it succeeded.
     */
    suspend fun launchGame(gameId: String): Boolean
}

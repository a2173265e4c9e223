package com.k2.consolelauncher.feature.home.domain

import kotlinx.coroutines.flow.Flow

// Seam for the lounge: content and friends as streams, plus a game's play time.
interface LoungeGateway {
    fun observeContent(): Flow<LoungeContent>
    fun observeFriends(): Flow<List<LoungeFriend>>
    /** The game's total play time in milliseconds. */
    suspend fun playMillis(gameId: String): Long
}

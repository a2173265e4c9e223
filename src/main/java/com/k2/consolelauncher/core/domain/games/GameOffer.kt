package com.k2.consolelauncher.core.domain.games

import kotlinx.serialization.Serializable

/**
 * One downloadable copy of a game as offered by one download source.
 */
@Serializable
data class GameOffer(
    val sourceId: String,
    val originId: String,
    val originName: String,
    val badge: SourceBadge,
    val gameId: String,
    val sizeBytes: Long,
    val identity: GameIdentity = GameIdentity.EMPTY,
    val artHash: String? = null,
    val lastPlayedMillis: Long = 0L,
    val actions: Set<SourceAction> = setOf(SourceAction.DOWNLOAD),
    val catalogueVersion: Long = 0L,
) {
    /**
     * Empty companion so that extension functions such as merge can be called as GameOffer.merge.
     */
    companion object
}

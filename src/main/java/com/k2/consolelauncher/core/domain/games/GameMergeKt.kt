/*
 * Combines one origin and one of its games into a GameOffer, stamping it with the catalogue
 * version passed in.
 */
package com.k2.consolelauncher.core.domain.games

 fun GameOffer.Companion.merge(
    origin: SourceOrigin,
    catalogueVersion: Long,
    game: SourceGame,
): GameOffer {
    // Source fields come from origin; per-game fields come from game.
    return GameOffer(
        sourceId = origin.sourceId,
        originId = origin.originId,
        originName = origin.name,
        badge = origin.badge,
        gameId = game.gameId,
        sizeBytes = game.sizeBytes,
        identity = game.identity,
        artHash = game.artHash,
        lastPlayedMillis = game.lastPlayedMillis,
        actions = game.actions,
        catalogueVersion = catalogueVersion,
    )

}

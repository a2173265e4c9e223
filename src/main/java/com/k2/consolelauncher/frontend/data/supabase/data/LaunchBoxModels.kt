package com.k2.consolelauncher.frontend.data.supabase.data

import com.k2.consolelauncher.core.domain.similarity

/**
 * Types are tried in the given priority order, and the first image whose type string matches wins.
 * An empty vararg or no match returns null.
 */
fun List<GameImage>.findGameImage(vararg types: GameImageType): GameImage? {
    types.forEach { type ->
        val image = this.find { image -> image.type == type.toString() }
        if (image != null) {
            return image
        }
    }
    return null
}

// Orders games by the key derived from each name and the given sort key.
fun List<Game>.sortedBy(sortKey: String): List<Game> =
    sortedBy { game -> similarity(game.name, sortKey) }

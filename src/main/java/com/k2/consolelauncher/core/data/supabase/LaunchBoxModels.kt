package com.k2.consolelauncher.core.data.supabase

import com.k2.consolelauncher.core.domain.similarity

/**
 * Types are tried in the given order, so the first argument wins when an image list holds several
 * types. Matching compares the type's string form, and null is returned when none match.
 */
fun List<GameImage>.findGameImage(vararg types: GameImageType): GameImage? {
    for (type in types) {
        val e = firstOrNull { it.type == "$type" }
        if (e != null) {
            return e
        }
    }

    return null
}

// Orders games by how similar their name is to the given key.
fun List<Game>.sortedBy(key: String): List<Game> {
    // Ascending order puts lower similarity scores first.
    return sortedBy { similarity(it.name, key) }
}

package com.k2.consolelauncher.retroachievements.domain

import com.k2.consolelauncher.core.domain.similarity
import com.k2.consolelauncher.retroachievements.data.Game

object RetroGameMatcher {
    // Candidates are ordered by title similarity to the query; the last one is the best match.
    internal fun bestOf(candidates: List<Game>, query: String): Game? {
        // sortedBy is ascending, so the highest similarity is last; an empty list gives null.
        val best = candidates.sortedBy { similarity(it.title, query) }.lastOrNull()
        return best
    }
}

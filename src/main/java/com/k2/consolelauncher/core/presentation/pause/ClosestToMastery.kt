package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseGameProgress

/**
 * Games with at least one but not all achievements earned, closest to mastery first,
 * limited to [section] entries.
 */
internal object ClosestToMastery {
    fun of(
        section: Int,
        games: List<PauseGameProgress>,
    ): List<PauseGameProgress> {
        // A zero or negative limit yields an empty list rather than reaching take, which throws on
        // a negative count.
        if (section <= 0) return emptyList()
        // Closest-first; ties go to more earned, then by title.
        val rank =
            games
                .filter { it.total > 0 && it.earned >= 1 && it.earned < it.total }
                .sortedWith(
                    compareBy<PauseGameProgress> { it.total - it.earned }
                        .thenByDescending { it.earned }
                        .thenBy { it.title },
                )
        // Example: 9/10 and 18/19 both have 1 left; 18/19 comes first because it has more earned.
        return rank.take(section)
    }
}

package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.GameMatch
import com.k2.consolelauncher.core.domain.games.MatchRung
import com.k2.consolelauncher.core.domain.games.MatchVerdict
import com.k2.consolelauncher.core.model.ShortcutId

internal object LocalCopyGroups {

    /**
     * Only these rungs count as matches when grouping local copies.
     */
    val matchRungs: Set<MatchRung> = setOf(
        MatchRung.TITLE_ID,
        MatchRung.DISC_HASH,
        MatchRung.FILE_HASH,
    )

    /**
     * The copies that are one game: in the given order, a copy joins the first group whose kept
     * copy (its first) it matches as Same at one of [matchRungs], else it starts a group. Only
     * groups with folded copies are returned, as the kept copy's id with the folded ones' ids.
     * (A guess: the first-fit rule follows GameSourceSync's merge; the compiled body is not in the tree.)
     */
    fun groups(copies: List<LocalCopy>): List<Pair<ShortcutId, List<ShortcutId>>> {
        val groups = mutableListOf<Pair<LocalCopy, MutableList<LocalCopy>>>()
        for (copy in copies) {
            val group = groups.firstOrNull { (keep, _) ->
                val verdict = GameMatch.match(keep.platform, keep.identity, keep.titleKey, copy.platform, copy.identity, copy.titleKey)
                verdict is MatchVerdict.Same && verdict.rung in matchRungs
            }
            if (group != null) group.second += copy else groups += copy to mutableListOf()
        }
        return groups.filter { it.second.isNotEmpty() }
            .map { (keep, folded) -> ShortcutId.of(keep.id) to folded.map { ShortcutId.of(it.id) } }
    }
}

package com.k2.consolelauncher.feature.home.domain.search

import com.k2.consolelauncher.core.domain.normalizeForSearch

/**
 * Search index over entry titles, grouped by kind. Titles and queries are normalized via
 * `normalizeForSearch` with whitespace collapsed; matching is substring-only with tiered scoring
 * (0 exact > 1 prefix > 2 word-start > 3 substring, lower is better). A row scores the worst
 * tier among the query words and is dropped if any word does not match.
 */
class SearchIndex(entries: List<SearchEntry>) {

    private class Row(val entry: SearchEntry, val text: String)

    /**
     * Built once at construction, so queries never re-normalize titles.
     */
    private val entriesByKind: Map<SearchKind, List<Row>> = entries
        .map { e ->
            // Normalize the title and collapse whitespace. For games, parenthesized or bracketed
            // labels such as "(US)" are stripped unless nothing would remain.
            var text = normalizeForSearch(e.title).trim().replace(WHITESPACE, " ")
            if (e.kind == SearchKind.Game) {
                // A title made only of labels, like "(US)", keeps its full text so it stays
                // searchable.
                text = text.replace(BRACKETS, " ").trim().replace(WHITESPACE, " ").ifEmpty { text }
            }
            Row(e, text)
        }
        .groupBy { it.entry.kind }

    /** Games with a recorded lastPlayed, most recent first; capped. Other kinds are not included. */
    fun recent(): List<SearchEntry> = (entriesByKind[SearchKind.Game] ?: emptyList())
        .map { it.entry }
        .filter { it.lastPlayed > 0L }
        .sortedByDescending { it.lastPlayed }
        .take(10)

    /**
     * Returns one group per kind that has matches, in SearchKind order; empty or blank queries
     * give no groups.
     */
    fun search(rawQuery: String): List<SearchGroup> {
        val q = normalizeForSearch(rawQuery).trim().replace(WHITESPACE, " ")
        if (q.isEmpty()) return emptyList()
        // Whitespace is already collapsed, so splitting on single spaces yields no empty words.
        val words = q.split(' ')
        val groups = ArrayList<SearchGroup>()
        for (kind in SearchKind.entries) {
            val matches = (entriesByKind[kind] ?: emptyList()).mapNotNull { row ->
                val s = row.text // pre-normalized at construction
                // Exact match needs the whole normalized query to equal the title; otherwise the
                // best possible tier is 1.
                val score = if (s == q) {
                    0
                } else {
                    var worst = 1
                    for (word in words) {
                        val tier = when {
                            s.startsWith(word) -> 1
                            // A leading space marks a word start, e.g. "mario" in "super mario"
                            // scores 2.
                            s.contains(" $word") -> 2
                            s.contains(word) -> 3
                            else -> return@mapNotNull null
                        }
                        // The worst word decides the row: "super mar" on "super mario" is 1 and 2,
                        // so it scores 2.
                        if (tier > worst) worst = tier
                    }
                    worst
                }
                score to row.entry
            }
            // Kinds with no matches are left out rather than added as empty groups.
            if (matches.isEmpty()) continue
            // Tier by score, then most recently played first within the same tier.
            val sorted = matches.sortedWith(
                compareBy<Pair<Int, SearchEntry>> { it.first }
                    .thenByDescending { it.second.lastPlayed },
            )
            // Results are capped at 30, while total counts every match.
            groups.add(
                SearchGroup(
                    kind = kind,
                    results = sorted.take(30).map { it.second },
                    total = matches.size,
                ),
            )
        }
        return groups
    }

    companion object {
        // Parenthesized or bracketed labels, with any whitespace before them.
        private val BRACKETS = Regex("""\s*(\([^)]*\)|\[[^\]]*])""")
        private val WHITESPACE = Regex("\\s+")
    }
}

package com.k2.consolelauncher.feature.home.domain.search

import kotlin.test.assertEquals
import org.junit.Test

/**
 * J10 global search: the index behind the search screen groups matches by kind in kind order,
 * ranks exact > prefix > word start > substring (then most recently played), drops bracketed
 * region labels from game titles and lists recently played games for the empty query.
 */
class GlobalSearchIndexTest {

    private val index = SearchIndex(
        listOf(
            SearchEntry("g1", SearchKind.Game, "Super Mario World (USA)", lastPlayed = 100L),
            SearchEntry("g2", SearchKind.Game, "Mario Kart", lastPlayed = 300L),
            SearchEntry("g3", SearchKind.Game, "Dr. Mario"),
            SearchEntry("g4", SearchKind.Game, "Zelda"),
            SearchEntry("a1", SearchKind.App, "Mario Maker Companion"),
            SearchEntry("p1", SearchKind.Platform, "Mario Platform"),
        ),
    )

    @Test
    fun groupsAndRanksMatches() {
        val groups = index.search("mario")
        assertEquals(listOf(SearchKind.App, SearchKind.Game, SearchKind.Platform), groups.map { it.kind })
        val games = groups.first { it.kind == SearchKind.Game }
        // "Mario Kart" is a prefix match; the other two are word-start matches, the played one first.
        assertEquals(listOf("g2", "g1", "g3"), games.results.map { it.key })
        assertEquals(3, games.total)
    }

    @Test
    fun regionLabelsAreIgnoredAndRecentsListPlayedGames() {
        assertEquals(listOf("g1"), index.search("super mario world").single().results.map { it.key })
        assertEquals(emptyList(), index.search("usa"))
        assertEquals(listOf("g2", "g1"), index.recent().map { it.key })
        assertEquals(emptyList(), index.search("   "))
    }
}

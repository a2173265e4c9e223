package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.GridPosition

/** J04, the canvas grid's pages: tiles fill a page in order and a tile that no longer fits starts the next page. */
class HomeGridMappingTest {
    @Test
    fun tileThatDoesNotFitGoesToTheNextPage() {
        val ids = listOf("a", "b", "c").map(ShortcutId::of)
        val spans = mapOf(ShortcutId.of("a") to GridSpan(2, 1), ShortcutId.of("c") to GridSpan(2, 2))
        val grid = GridPosition(columns = 2, maxRows = 2)
        assertEquals(0, ids.indexOfShortcut(spans, grid, "b"))
        assertEquals(1, ids.indexOfShortcut(spans, grid, "c"))
        assertEquals(-1, ids.indexOfShortcut(spans, grid, "z"))
    }

    @Test
    fun addTileGrowsOnlyIntoFreeCells() {
        val ids = ArrayList(listOf("x1", "x2", "x3", "add").map(ShortcutId::of))
        // The add tile lands in the last column: a 2x2 request cannot take width 2 there, so it gets 1x2.
        assertEquals(GridSpan(1, 2), ids.findFreeSpan(emptyMap(), GridPosition(4, 2), "add", GridSpan(2, 2)))
    }
}

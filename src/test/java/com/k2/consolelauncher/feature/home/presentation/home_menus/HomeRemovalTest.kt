package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.data.RemovedHomeTile
import com.k2.consolelauncher.core.model.ShortcutId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J05, remove and undo in edit mode: removing the selected tile moves the selection to its
 * neighbour and releases an earlier removal; undo restores the tile and selects it again.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRemovalTest {
    @Test
    fun removeMovesSelectionAndUndoRestoresIt() {
        val order = mutableListOf("a", "b", "c").map(ShortcutId::of).toMutableList()
        val released = mutableListOf<String>()
        val removal = HomeRemoval(
            removeAction = { id -> RemovedHomeTile(id.value, order.indexOf(id), null, null).also { order.remove(id) } },
            restoreAction = { tile -> order.add(tile.index, ShortcutId.of(tile.id)); true },
            releaseAction = { tile -> released += tile.id },
        )
        val state = HomeEditState()
        state.select(ShortcutId.of("c"), EditInput.Controller)

        // The last tile: the selection goes to the one before it.
        removeTile(removal, state, "c", "c", order.toList())
        assertEquals(EditPhase.Selected(ShortcutId.of("b")), state.currentPhase)

        // A second removal releases the first; removing the only tile left ends the selection.
        removeTile(removal, state, "b", "b", order.toList())
        assertEquals(listOf("c"), released)
        removeTile(removal, state, "a", "a", listOf(ShortcutId.of("a")))
        assertEquals(EditPhase.Browse, state.currentPhase)

        state.select(ShortcutId.of("x"), EditInput.Touch)
        assertEquals("a", restoreRemovedTile(removal, state))
        assertEquals(listOf("a"), order.map { it.value })
        assertEquals(EditPhase.Selected(ShortcutId.of("a")), state.currentPhase)
        assertNull(restoreRemovedTile(removal, state))
    }
}

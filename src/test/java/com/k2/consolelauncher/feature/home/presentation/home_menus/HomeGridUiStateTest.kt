package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.ShortcutId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.EditModeState

/**
 * J05, moving a tile in edit mode on the home grid: a touch edit turns edit mode on, a move step swaps the tile with
 * its neighbour, Back restores the order from before the move and a second Back leaves edit mode.
 */
class HomeGridUiStateTest {
    private fun ids(vararg id: String) = id.map(ShortcutId::of)

    @Test
    fun moveThenBackRestoresOrderAndLeavesEditMode() {
        val state = HomeGridUiState(EditModeState())
        val orders = mutableListOf<List<ShortcutId>>()
        state.startEdit("b", EditInput.Touch)
        assertTrue(state.editMode.isActive())
        state.editState.startMoving(null)
        assertEquals("b", state.movingId)

        assertEquals(ids("b", "a", "c"), state.moveTile(ArrayList(ids("a", "b", "c")), "b", true, orders::add))
        // At the first place a further step up moves nothing.
        assertNull(state.moveTile(ArrayList(ids("b", "a", "c")), "b", true, orders::add))

        state.handleEditBack(orders::add) { _, _ -> }
        assertEquals(ids("a", "b", "c"), orders.last())
        assertEquals(EditPhase.Selected(ShortcutId.of("b")), state.editState.currentPhase)
        state.handleEditBack(orders::add) { _, _ -> }
        assertFalse(state.editMode.isActive())
        assertEquals(EditPhase.Browse, state.editState.currentPhase)
    }
}

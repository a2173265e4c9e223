package com.k2.consolelauncher.settings.presentation.homeeditor

import com.k2.consolelauncher.settings.domain.HomeEditorSurface
import org.junit.Assert.assertEquals
import org.junit.Test

/** The home editor's state rules: surface choice, L1/R1 wrap, row focus and the pane stack. */
class HomeEditorViewModelTest {

    @Test
    fun surfaceFocusAndPaneRules() {
        val vm = HomeEditorViewModel(HomeEditorSurface.Drawer)
        vm.openPane("home.tiles")
        vm.update { it.copy(menuOpen = true) }
        // The current surface again only closes the menu; its panes stay.
        vm.select(HomeEditorSurface.Drawer)
        assertEquals(HomeEditorUiState(HomeEditorSurface.Drawer, false, 1, null, null, listOf("home.tiles"), null), vm.uiState.value)
        // An earlier surface comes in backwards with no panes; L1 from the first wraps to the last.
        vm.select(HomeEditorSurface.Home)
        assertEquals(HomeEditorUiState(HomeEditorSurface.Home, false, -1, null, null, emptyList(), null), vm.uiState.value)
        vm.step(-1)
        assertEquals(HomeEditorSurface.entries.last(), vm.uiState.value.surface)
        // Losing focus clears the focused row only when it is still that row.
        vm.onRowFocus("a", true)
        vm.onRowFocus("b", false)
        assertEquals("a", vm.uiState.value.focusedKey)
        vm.onRowFocus("a", false)
        assertEquals(null to "a", vm.uiState.value.focusedKey to vm.uiState.value.lastFocusedKey)
    }
}

package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.k2.consolelauncher.core.domain.dock.DockId

/**
 * Each property is backed by Compose snapshot state, so assigning a new value recomposes readers.
 * Replace whole lists and maps rather than mutating them, since in-place changes are not observed.
 */
@Stable
class DockState(
    visibleButtons: List<DockId> = emptyList(),
    colorMode: DockColorMode = DockColorMode.Default,
    transparent: Boolean = false,
    packTransparentBackground: Boolean = false,
    themedIcons: Map<DockId, Any> = emptyMap(),
    shouldTintIcons: Boolean = true,
    buttonNames: Map<DockId, String> = emptyMap(),
    var onSettle: (Int, Int) -> Unit = { _, _ -> },
    var onMove: () -> Unit = {},
    var onDragStart: () -> Unit = {},
    var onButtonClick: (DockId) -> Unit = {},
    var renderOverlay: @Composable () -> Unit = {},
) {
    /** IDs of the buttons shown by the dock, in display order. */
    var visibleButtons by mutableStateOf(visibleButtons)
    var colorMode by mutableStateOf(colorMode)
    var transparent by mutableStateOf(transparent)
    var packTransparentBackground by mutableStateOf(packTransparentBackground)

    /** Per-button icon overrides. */
    var themedIcons by mutableStateOf(themedIcons)
    var shouldTintIcons by mutableStateOf(shouldTintIcons)

    /** Theme-supplied button labels. */
    var buttonNames by mutableStateOf(buttonNames)

    /** The button currently being dragged, or `null` when no drag is in progress. */
    var draggedButton by mutableStateOf<DockId?>(null)

    /** The slot currently under the pointer during a drag, or `null`. */
    var hoveredButton by mutableStateOf<DockId?>(null)

    /** True while a drag is active. */
    var dragging by mutableStateOf(false)
    // Lets code in the same module flip the drag flag without a public setter call site elsewhere.
    // Keep it in step with draggedButton and hoveredButton.
    internal fun setDragging(value: Boolean) { dragging = value }

    var moving by mutableStateOf(false)

    var settling by mutableStateOf(false)

    // Plain callbacks, not state: reassigning them never triggers recomposition, so readers always
    // invoke the latest lambda at call time.
    var onDragCancel: () -> Unit = {}
    var onLayoutChanged: () -> Unit = {}
    var onDrop: () -> Unit = {}

    /** Buttons the user has hidden, in display order. */
    var hiddenButtons by mutableStateOf<List<DockId>>(emptyList())

    // Snapshot-backed like the rest, so toggling it recomposes anything that reads it.
    var editing by mutableStateOf(false)
}

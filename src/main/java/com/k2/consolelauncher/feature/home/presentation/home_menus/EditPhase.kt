package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Editing state machine; only one tile at a time is selected, moved or resized.
 */
sealed interface EditPhase {
    // No tile is selected.
    data object Browse : EditPhase

    // A tile is selected but has not been picked up.
    data class Selected(val id: ShortcutId) : EditPhase

    // A tile is being moved. [origin] holds the order from before the move so it can be undone.
    data class Moving(val id: ShortcutId, val origin: List<ShortcutId>? = null) : EditPhase

    // A tile is being resized. [originalSpan] is the span to revert to on cancel.
    data class Resizing(val id: ShortcutId, val originalSpan: GridSpan) : EditPhase
}

/*
 * Describes how a shortcut list is laid out: a column, a row or a grid. Each option carries its
 * own Compose arrangement settings.
 */
package com.k2.consolelauncher.core.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells

sealed class ShortcutListType {
    data class Column(
        val verticalArrangement: Arrangement.Vertical = Arrangement.Center
    ) : ShortcutListType()

    data object Row : ShortcutListType()

    /**
     * A grid with no arguments has one fixed column. Null arrangements leave spacing to the
     * caller.
     */
    data class Grid(
        val gridCells: GridCells = GridCells.Fixed(1),
        val horizontalArrangement: Arrangement.Horizontal? = null,
        val verticalArrangement: Arrangement.Vertical? = null,
    ) : ShortcutListType()
}

/*
 * Lists the three layouts a shortcut list can take, each with its own arrangement or cell options
 * and a flag for showing metadata. Column and Row set the flag; Grid does not.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells

sealed class ShortcutListType(ordinal: Int, val displaysMetadata: Boolean) {

    data class Column(
        val verticalArrangement: Arrangement.Vertical = Arrangement.Top
    ) : ShortcutListType(3, true)

    data object Row : ShortcutListType(1, true)

    data class Grid(
        val gridCells: GridCells = GridCells.Fixed(1),
        val horizontalArrangement: Arrangement.Horizontal? = null,
        val verticalArrangement: Arrangement.Vertical? = null
    ) : ShortcutListType(0, false)
}

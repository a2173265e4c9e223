package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.unit.Dp

/**
 * Layout of the Stream tile grid: column and row counts, cell size and side padding.
 */
internal data class StreamFullBleedGrid(
    val columns: Int,
    val rows: Int,
    val cell: Dp,
    val sidePadding: Dp,
) {
    /**
     * Only columns and side padding can be changed here; rows and cell size are always carried
     * over from this grid unchanged.
     */
    fun copyWith(
        columns: Int = this.columns,
        sidePadding: Dp = this.sidePadding
    ): StreamFullBleedGrid {
        // Rows and cell stay fixed, so a narrower grid keeps the same tile size and height.
        val rows = this.rows
        val cell = this.cell
        return StreamFullBleedGrid(
            columns,
            rows,
            cell,
            sidePadding
        )
    }
}

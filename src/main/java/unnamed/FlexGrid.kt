/*
 * Packs home-grid items into cells by first fit: each item takes the first free region its span
 * fits, scanning in flow order. computeClampedSpan sets every item's span before it is placed.
 * ensureBoolCapacity and isRegionFree manage the row-by-row occupancy list. paginate splits the
 * items into fixed-size pages, while paginateWithPacking places them all on one growing grid. Both
 * take items in list order, so earlier items claim cells first.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

/*
 * The FlexGrid packing code of the home grid (its compiled form is in ListFilters.kt and FlexGridItem.java,
 * which stay out of the build), written back in Kotlin.
 */

/** Order in which a FlexGrid fills its cells: row by row, or column by column. */
enum class GridFlow { RowMajor, ColumnMajor }

/**
 * Layout of a FlexGrid: [columns] wide and at most [maxRows] rows ([Int.MAX_VALUE] when unbounded), filled in
 * [flow] order; one item spans at most [maxColumnSpan] columns and [maxRowSpan] rows.
 */
data class GridPosition(
    val columns: Int,
    val maxRows: Int,
    val flow: GridFlow = GridFlow.RowMajor,
    val maxColumnSpan: Int = Int.MAX_VALUE,
    val maxRowSpan: Int = Int.MAX_VALUE,
)

/** One item of a FlexGrid with the size it asks for, in cells. */
data class FlexGridItem(
    val id: String,
    val desiredWidth: Int,
    val desiredHeight: Int,
) {
    /**
     * This runs on construction and on copy, so every item asks for at least one cell each way; a
     * zero or negative size throws IllegalArgumentException.
     */
    init {
        require(desiredWidth >= 1) { "desiredWidth must be >= 1, got $desiredWidth" }
        require(desiredHeight >= 1) { "desiredHeight must be >= 1, got $desiredHeight" }
    }
}

/** Where an item was placed: its top-left cell and the span it got. */
data class GridItemInfo(
    val item: FlexGridItem,
    val column: Int,
    val row: Int,
    val columnSpan: Int,
    val rowSpan: Int,
)

/** The placements of one packing and the rows and columns they use. */
data class PackedResult(
    val placements: List<GridItemInfo>,
    val usedRows: Int,
    val usedColumns: Int,
)

/**
 * Splits the list into pages of maxRows by columns cells and fills each page first-fit in list
 * order. The first item that finds no free region closes the page, so later small items never
 * backfill an earlier page. For example, with 4 columns, 2 rows and three 4-by-1 items, the pages
 * are the first two items, then the third.
 */
fun List<FlexGridItem>.paginate(cw: GridPosition): List<List<FlexGridItem>> {
    val columns = cw.columns
    val maxRows = cw.maxRows
    /**
     * Each page allocates maxRows rows, so an unbounded height is refused with
     * IllegalArgumentException.
     */
    require(maxRows != Int.MAX_VALUE) {
        "paginate requires a bounded maxRows; got Int.MAX_VALUE"
    }
    if (isEmpty()) return emptyList()

    val pages = ArrayList<List<FlexGridItem>>()
    var index = 0

    while (index < size) {
        val occupied = Array(maxRows) { BooleanArray(columns) }
        val page = ArrayList<FlexGridItem>()

        outer@ while (index < size) {
            val item = this[index]
            val (colSpan, rowSpan) = item.computeClampedSpan(cw)
            // Clamping keeps rowSpan within maxRows, so this is negative only when maxRows is
            // below 1.
            val maxRowStart = maxRows - rowSpan
            if (maxRowStart < 0) break@outer

            var startRow = 0
            while (startRow <= maxRowStart) {
                var startCol = 0
                // When colSpan exceeds columns, which ColumnMajor clamping allows, no start column
                // exists and the item fits on no page.
                while (startCol <= columns - colSpan) {
                    // Inline fast-fail occupancy probe
                    var free = true
                    for (r in startRow until startRow + rowSpan) {
                        for (c in startCol until startCol + colSpan) {
                            if (occupied[r][c]) {
                                free = false
                                break
                            }
                        }
                        if (!free) break
                    }
                    if (free) {
                        // Mark occupied
                        for (r in startRow until startRow + rowSpan) {
                            for (c in startCol until startCol + colSpan) {
                                occupied[r][c] = true
                            }
                        }
                        page.add(item)
                        index++
                        continue@outer
                    }
                    startCol++
                }
                startRow++
            }

            // Item doesn't fit in remaining vertical space → start a new page
            break@outer
        }

        // Guard against infinite loop when a single item is oversized
        if (page.isEmpty()) {
            // An item that fits nowhere, even on an empty page, gets a page of its own, so index
            // still advances.
            page.add(this[index])
            index++
        }
        pages.add(page)
    }

    return pages
}

/**
 * Places every item on one grid in cw.flow order and reports the extent the placements cover. Each
 * item is searched from the grid's start, so a later small item can fill a hole an earlier large
 * one left. Empty input gives no placements and zero rows and columns.
 */
fun List<FlexGridItem>.paginateWithPacking(cw: GridPosition): PackedResult {
    val maxRows = cw.maxRows
    if (isEmpty()) return PackedResult(emptyList(), 0, 0)
    return when (cw.flow) {
        GridFlow.ColumnMajor -> {
            require(maxRows != Int.MAX_VALUE) {
                "ColumnMajor flow requires a bounded maxRows; got Int.MAX_VALUE"
            }
            // Each entry is one column holding maxRows cells
            val occupied = ArrayList<BooleanArray>()
            val placed = ArrayList<GridItemInfo>()
            itemLoop@ for (item in this) {
                val (colSpan, rowSpan) = item.computeClampedSpan(cw)
                while (true) {
                    // Appending colSpan empty columns before each search leaves the last candidate
                    // band all free. The item is then always placed when maxRowStart is zero or
                    // more, at worst in new columns on the right. cw.columns plays no part in this
                    // flow.
                    val grownSize = occupied.size + colSpan
                    while (occupied.size < grownSize) {
                        occupied.add(BooleanArray(maxRows))
                    }
                    val lastCol = occupied.size - colSpan
                    if (lastCol >= 0) {
                        var col = 0
                        while (true) {
                            val maxRowStart = maxRows - rowSpan
                            if (maxRowStart >= 0) {
                                var row = 0
                                // Scans start rows top to bottom in the current column band,
                                // moving down one row past a taken cell and on to the next column
                                // after the last start row. With 2 rows, a 1-by-1 lands at column
                                // 0 row 0, a 1-by-2 moves to column 1, and a next 1-by-1 backfills
                                // column 0 row 1.
                                probe@ while (true) {
                                    for (c in col until col + colSpan) {
                                        for (r in row until row + rowSpan) {
                                            if (occupied[c][r]) {
                                                if (row != maxRowStart) {
                                                    row++
                                                    continue@probe
                                                }
                                                break@probe
                                            }
                                        }
                                    }
                                    for (c in col until col + colSpan) {
                                        for (r in row until row + rowSpan) {
                                            occupied[c][r] = true
                                        }
                                    }
                                    placed.add(GridItemInfo(item, col, row, colSpan, rowSpan))
                                    continue@itemLoop
                                }
                            }
                            if (col == lastCol) {
                                break
                            }
                            col++
                        }
                    }
                    val grownAgain = occupied.size + colSpan
                    while (occupied.size < grownAgain) {
                        occupied.add(BooleanArray(maxRows))
                    }
                }
            }
            // The extents come from the placements, not from the occupancy list, which holds
            // appended columns that stayed empty.
            val usedColumns = placed.maxOfOrNull { it.column + it.columnSpan } ?: 0
            val usedRows = placed.maxOfOrNull { it.row + it.rowSpan } ?: 0
            PackedResult(placed, min(usedRows, maxRows), usedColumns)
        }
        GridFlow.RowMajor -> {
            val columns = cw.columns
            val hasLimitedRows = maxRows != Int.MAX_VALUE
            val occupied = ArrayList<BooleanArray>()
            val placed = ArrayList<GridItemInfo>()
            itemLoop@ for (item in this) {
                val (colSpan, rowSpan) = item.computeClampedSpan(cw)
                // With bounded rows the grid is exactly maxRows rows by columns, and every start
                // is tried row by row.
                if (hasLimitedRows) {
                    ensureBoolCapacity(hasLimitedRows, cw, occupied, maxRows)
                    val maxRowStart = maxRows - rowSpan
                    var foundCol = -1
                    var foundRow = -1
                    if (maxRowStart >= 0) {
                        var row = 0
                        while (true) {
                            val maxColStart = columns - colSpan
                            if (maxColStart >= 0) {
                                var col = 0
                                while (true) {
                                    if (isRegionFree(col, row, colSpan, rowSpan, occupied)) {
                                        foundCol = col
                                        foundRow = row
                                        break
                                    }
                                    if (col == maxColStart) {
                                        break
                                    }
                                    col++
                                }
                            }
                            if (foundCol != -1 || row == maxRowStart) {
                                break
                            }
                            row++
                        }
                    }
                    // Items that do not fit into the bounded rows are left out
                    if (foundCol == -1) {
                        // An item with no free region is dropped, and packing goes on, so later
                        // items can still take free cells. For example, with 3 columns and 1 row,
                        // items of 2-by-1, 2-by-1 and 1-by-1 place the first at column 0, drop the
                        // second and put the third at column 2.
                        continue@itemLoop
                    }
                    for (r in foundRow until foundRow + rowSpan) {
                        for (c in foundCol until foundCol + colSpan) {
                            occupied[r][c] = true
                        }
                    }
                    placed.add(GridItemInfo(item, foundCol, foundRow, colSpan, rowSpan))
                    continue@itemLoop
                }
                while (true) {
                    // Adding rowSpan empty rows past the current ones leaves the last candidate
                    // row band untouched, so the search ends in a placement whenever colSpan fits
                    // the columns.
                    ensureBoolCapacity(hasLimitedRows, cw, occupied, occupied.size + rowSpan)
                    val rowCandidates = occupied.size - rowSpan + 1
                    for (row in 0 until rowCandidates) {
                        val maxColStart = columns - colSpan
                        if (maxColStart >= 0) {
                            var col = 0
                            while (true) {
                                val rowEnd = row + rowSpan
                                ensureBoolCapacity(hasLimitedRows, cw, occupied, rowEnd)
                                if (isRegionFree(col, row, colSpan, rowSpan, occupied)) {
                                    for (r in row until rowEnd) {
                                        for (c in col until col + colSpan) {
                                            occupied[r][c] = true
                                        }
                                    }
                                    placed.add(GridItemInfo(item, col, row, colSpan, rowSpan))
                                    continue@itemLoop
                                }
                                if (col == maxColStart) {
                                    break
                                }
                                col++
                            }
                        }
                    }
                    ensureBoolCapacity(hasLimitedRows, cw, occupied, occupied.size + rowSpan)
                }
            }
            var usedRows = placed.maxOfOrNull { it.row + it.rowSpan } ?: 0
            if (hasLimitedRows) {
                usedRows = min(usedRows, maxRows)
            }
            val usedColumns = placed.maxOfOrNull { it.column + it.columnSpan } ?: 0
            PackedResult(placed, usedRows, usedColumns)
        }
    }
}

/**
 * Appends all-false rows of cw.columns cells until occupied holds required rows, capped at
 * cw.maxRows when rows are bounded. It never removes rows, so a smaller target does nothing.
 */
fun ensureBoolCapacity(
    hasLimitedRows: Boolean,
    cw: GridPosition,
    occupied: ArrayList<BooleanArray>,
    required: Int,
) {
    val target = if (hasLimitedRows) minOf(required, cw.maxRows) else required
    while (occupied.size < target) {
        occupied.add(BooleanArray(cw.columns))
    }
}

/**
 * Returns true when no cell of the region with top-left startRow, startCol is marked. occupied is
 * indexed row first, and callers must have added every row and kept every column of the region in
 * range, or the lookup throws IndexOutOfBoundsException.
 */
fun isRegionFree(
    startCol: Int,
    startRow: Int,
    colSpan: Int,
    rowSpan: Int,
    occupied: ArrayList<BooleanArray>,
): Boolean {
    for (r in startRow until startRow + rowSpan) {
        for (c in startCol until startCol + colSpan) {
            if (occupied[r][c]) return false
        }
    }
    return true
}

/**
 * Caps the desired size to what the layout allows. RowMajor caps width at maxColumnSpan and
 * columns, while ColumnMajor caps it only at maxColumnSpan, since that flow adds columns. Height
 * is capped at maxRowSpan and, when bounded, at maxRows. For example, a 5-by-2 item with 4
 * columns, maxColumnSpan 3 and maxRows 1 gets (3, 1) in either flow.
 */
fun FlexGridItem.computeClampedSpan(cw: GridPosition): Pair<Int, Int> {
    val itemColumnSpan = desiredWidth
    val maxColumnSpan = cw.maxColumnSpan
    val clampedColumns = when (cw.flow) {
        GridFlow.RowMajor -> min(itemColumnSpan, min(maxColumnSpan, cw.columns))
        GridFlow.ColumnMajor -> min(itemColumnSpan, maxColumnSpan)
    }
    val maxRows = cw.maxRows
    val maxRowSpan = cw.maxRowSpan
    val rowLimit = if (maxRows != Int.MAX_VALUE) min(maxRowSpan, maxRows) else maxRowSpan
    val clampedRows = min(desiredHeight, rowLimit)
    // Limits below one still give a span of one, so every placement covers at least one cell.
    return Pair(max(clampedColumns, 1), max(clampedRows, 1))
}

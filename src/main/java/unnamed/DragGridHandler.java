/*
 * Offsets build up in shared holders across calls, so the cell always comes from the start cell
 * plus the total drag, not from the latest step alone. Column and row are computed separately, and
 * the last reported cell is written back before the callback runs.
 */
package unnamed;

/**
 * Folds each drag delta into the accumulated offsets, maps them to a clamped
 * (column, row) cell and notifies the callback only when the cell changes.
 */
public final class DragGridHandler implements p83 {
    public final jo6 xOffset;
    public final jo6 yOffset;
    public final ko6 startColumn;
    public final ko6 startRow;
    public final float cellWidth;
    public final float cellHeight;
    public final int maxColumns;
    public final int maxRows;
    public final lx2 alignment;
    public final ko6 lastColumn;
    public final ko6 lastRow;
    public final fd5 onChange;

    public DragGridHandler(jo6 xOffset, jo6 yOffset, ko6 startColumn, ko6 startRow, float cellWidth, float cellHeight,
            int maxColumns, int maxRows, lx2 alignment, ko6 lastColumn, ko6 lastRow, fd5 onChange) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.startColumn = startColumn;
        this.startRow = startRow;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.maxColumns = maxColumns;
        this.maxRows = maxRows;
        this.alignment = alignment;
        this.lastColumn = lastColumn;
        this.lastRow = lastRow;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object pointerChange, Object dragAmount) {
        z96 change = (z96) pointerChange;
        nm5 delta = (nm5) dragAmount;
        // Called on the pointer change before the drag amount is applied.
        change.a();
        // The packed offset keeps x in the upper and y in the lower 32 bits
        float offsetX = xOffset.c + Float.intBitsToFloat((int) (delta.a >> 32));
        xOffset.c = offsetX;
        float offsetY = yOffset.c + Float.intBitsToFloat((int) (delta.a & 0xffffffffL));
        yOffset.c = offsetY;
        int initialX = startColumn.c;
        int initialY = startRow.c;
        float xTarget = xOffset.c;
        // Bottom alignment fixes the column, and a cell width of zero or less gives no change
        // instead of a division by zero; Right alignment does the same for rows.
        int columnChange = alignment == lx2.Bottom || cellWidth <= 0f
                ? 0
                : vz4.R(xTarget / cellWidth);
        int rowChange = alignment == lx2.Right || cellHeight <= 0f
                ? 0
                : vz4.R(offsetY / cellHeight);
        // An upper bound below 1 is raised to 1 so the range 1..max is never empty; start column 3
        // with a change of 5 and maxColumns 6 yields 6.
        int newColumn = j45.B(
                initialX + columnChange,
                1,
                maxColumns < 1 ? 1 : maxColumns);
        int newRow = j45.B(initialY + rowChange, 1, maxRows < 1 ? 1 : maxRows);
        int currentCol = lastColumn.c;
        int currentRow = lastRow.c;
        if (newColumn != currentCol || newRow != currentRow) {
            lastColumn.c = newColumn;
            lastRow.c = newRow;
            // The callback is read from its holder at each change, so the current one is used.
            p83 callback = (p83) onChange.getValue();
            callback.invoke(newColumn, newRow);
        }
        return cx8.a;
    }
}

/*
 * Places measured children on a layout scope for two grid arrangements, chosen by mode. Mode 0,
 * set by the ArrayList constructor, splits rows into chunks and puts each chunk on one line.
 * Within a line, x steps by cellHeight plus cellWidth, and the next line starts lower by that
 * chunk's entry in columns plus cellWidth. Mode 1, set by the other constructor, treats rows and
 * columns as two columns of item groups. It stacks each group's placeables downward by their
 * heights, with a spacing gap after each group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Placement lambda for grid layouts; {@code mode} selects between the
 * row-chunked variant and the stacked-groups variant.
 */
public final class GridLayoutPainter implements Action1 {
    public final int mode;
    public final List rows;
    public final List columns;
    public final int spacing;
    public final int cellWidth;
    public final int cellHeight;

    /**
     * Sets mode 1. Here rows and columns each hold lists of placeables rather than single
     * placeables.
     */
    public GridLayoutPainter(List list, List list2, int i, int i2, int i3) {
        this.mode = 1;
        this.rows = list;
        this.columns = list2;
        this.spacing = i;
        this.cellWidth = i2;
        this.cellHeight = i3;
    }

    /**
     * Sets mode 0. The argument order differs from the other constructor: spacing comes before the
     * columns list.
     */
    public GridLayoutPainter(ArrayList arrayList, int i, ArrayList arrayList2, int i2, int i3) {
        this.mode = 0;
        this.rows = arrayList;
        this.spacing = i;
        this.columns = arrayList2;
        this.cellWidth = i2;
        this.cellHeight = i3;
    }

    @Override
    public final Object invoke(Object p0) {
        UnitValue unitValue;
        UnitValue unitValue2 = UnitValue.INSTANCE;
        int i2 = 0;
        switch (this.mode) {
            case 0:
                MeasureScope layout = (MeasureScope) p0;
                layout.getClass();
                // spacing is the chunk argument here, not a gap. Each list the chunk call yields
                // becomes one line of placements.
                Iterator it = CollectionUtils.chunked(this.rows, this.spacing).iterator();
                int i3 = 0;
                int i4 = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i5 = i3 + 1;
                    // If the line index has wrapped negative, it is reported through
                    // throwIndexOverflow; the following throw null ends the path if that call
                    // returns.
                    if (i3 < 0) {
                        ModuleCollector.throwIndexOverflow();
                        throw null;
                    }
                    Iterator it2 = ((List) next).iterator();
                    int i6 = i2;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        int i7 = i6 + 1;
                        if (i6 < 0) {
                            ModuleCollector.throwIndexOverflow();
                            throw null;
                        }
                        // x is the position within the line times cellHeight plus cellWidth. With
                        // cellWidth 10 and cellHeight 4, the items of a line land at x 0, 14 and
                        // 28.
                        MeasureScope.place(layout, (Placeable) next2, (this.cellHeight + this.cellWidth) * i6, i4);
                        i6 = i7;
                    }
                    // columns needs one entry per chunk, otherwise get throws
                    // IndexOutOfBoundsException. With columns [30, 20] and cellWidth 10, the lines
                    // start at y 0, 40 and 70.
                    i4 += ((Number) this.columns.get(i3)).intValue() + this.cellWidth;
                    i3 = i5;
                    // Resets the in-line index so every new line starts again at x 0.
                    i2 = 0;
                }
                unitValue = unitValue2;
                return unitValue;
            default:
                MeasureScope layout2 = (MeasureScope) p0;
                layout2.getClass();
                // There are always exactly two outer groups, rows then columns. The outer index is
                // therefore 0 or 1, giving x = 0 or x = cellWidth plus cellHeight.
                Iterator it3 = ModuleCollector.listOf(new List[]{this.rows, this.columns}).iterator();
                int i22 = 0;
                int i23 = 0;
                while (it3.hasNext()) {
                    Object next3 = it3.next();
                    int i15 = i23 + 1;
                    if (i23 < 0) {
                        ModuleCollector.throwIndexOverflow();
                        throw null;
                    }
                    Iterator it4 = ((List) next3).iterator();
                    int i14 = i22;
                    while (it4.hasNext()) {
                        // Each inner element must be a list of Placeable. y grows by each
                        // placeable's height, then by spacing after the list. With heights 20 and
                        // 30 and spacing 8, items sit at y 0 and 20, and the next group starts at
                        // 58.
                        for (Placeable placeable : (List<Placeable>) it4.next()) {
                            MeasureScope.place(layout2, placeable, (this.cellWidth + this.cellHeight) * i23, i14);
                            i14 += placeable.height;
                        }
                        i14 += this.spacing;
                    }
                    // y restarts at 0 for the second column.
                    i22 = 0;
                    i23 = i15;
                }
                return unitValue2;
        }
    }
}

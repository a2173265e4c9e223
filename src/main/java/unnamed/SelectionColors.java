/*
 * Holds two packed color longs. Equality compares both fields through ColorOps.areEqual. The hash
 * is background + 31 * handle. toString formats both colors through ColorOps.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectionColors)) return false;

        // Comparison is field by field, and the method returns false at the first color that
        // differs.
        if (!ColorOps.areEqual(this.selectionHandleColor, ((SelectionColors) other).selectionHandleColor))
            return false;

        return ColorOps.areEqual(this.selectionBackgroundColor, ((SelectionColors) other).selectionBackgroundColor);
    }

    @Override
    public final int hashCode() {
        // For example, background hash 1 and handle hash 2 give 1 + 62 = 63.
        return Long.hashCode(this.selectionBackgroundColor)
                + Long.hashCode(this.selectionHandleColor) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
        // appendColor adds the handle color followed by the separator label, so only the
        // background color remains to be appended.
        ColorText.appendColor(this.selectionHandleColor, ", selectionBackgroundColor=", builder);
        return builder.append((Object) ColorOps.format(this.selectionBackgroundColor)).append(')').toString();
    }
}

/*
 * Row arrangement that lays children out with a fixed spacing, clamps each one inside the
 * available size, and then shifts the whole run by the alignment's share of the leftover space.
 * The reversed flag has effect only with a right-to-left direction, where placement starts from
 * the far end.
 */
package unnamed;

/**
 * Places children with a fixed spacing and an optional alignment of the remaining space.
 */
public final class SpacedAlignedArrangement
        implements DirectionalArrangement, RowArrangement {
    public final float spacing;
    public final boolean reversed;
    public final Resolver2 alignment;
    public final float resolvedSpacing;

    public SpacedAlignedArrangement(float spacing, boolean reversed, Resolver2 horizontalAlignment) {
        this.spacing = spacing;
        this.reversed = reversed;
        this.alignment = horizontalAlignment;
        this.resolvedSpacing = spacing;
    }

    /**
     * Returns the unrounded spacing; arrange rounds it to pixels with the density.
     */
    @Override
    public final float getSpacing() {
        return this.resolvedSpacing;
    }

    @Override
    public final void arrange(DensityScope density, int totalSize, int[] size, ReadingDirection layoutDirection, int[] outPosition) {
        int maxBy;
        // Empty input leaves outPosition untouched.
        if (size.length == 0) {
            return;
        }
        int rounded = density.roundToPx(this.spacing);
        // Right-to-left placement needs both reversed and an Rtl direction; the four-argument
        // overload always passes Ltr.
        boolean isRtl = this.reversed && layoutDirection == ReadingDirection.Rtl;
        if (isRtl) {
            int position = totalSize;
            int lastSpace = 0;
            for (int index = 0; index < size.length; index++) {
                // Items fill from totalSize downward; a position never goes below 0, and the gap
                // shrinks when less room remains.
                outPosition[index] = Math.max(0, position - size[index]);
                lastSpace = Math.min(rounded, outPosition[index]);
                position = outPosition[index] - lastSpace;
            }
            maxBy = position + lastSpace;
        } else {
            int position = 0;
            int lastSpace = 0;
            int index = 0;
            for (int itemSize : size) {
                // Example with totalSize 100, sizes 20 and 30 and spacing 10 px: positions 0 and
                // 30, final position 70, so maxBy = 100 - 60 = 40.
                outPosition[index] = Math.min(position, totalSize - itemSize);
                lastSpace = Math.min(rounded, totalSize - outPosition[index] - itemSize);
                position = outPosition[index] + itemSize + lastSpace;
                index++;
            }
            // maxBy is the space left after the last item, not counting its trailing gap.
            maxBy = totalSize - (position - lastSpace);
        }
        Resolver2 temp1 = this.alignment;
        if (temp1 == null || maxBy <= 0) {
            return;
        }
        int offset = temp1.resolve(maxBy, layoutDirection);
        if (isRtl) {
            // In right-to-left mode the items already sit flush at the end, so the offset is taken
            // relative to maxBy: a resolved value equal to maxBy means no shift, and 0 moves every
            // item toward 0 by maxBy.
            offset -= maxBy;
        }
        if (offset != 0) {
            int index = 0;
            for (int i : outPosition) {
                outPosition[index] = i + offset;
                index++;
            }
        }
    }

    @Override
    public final void arrange(DensityScope density, int totalSize, int[] size, int[] outPosition) {
        arrange(density, totalSize, size, ReadingDirection.Ltr, outPosition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacedAlignedArrangement)) {
            return false;
        }
        SpacedAlignedArrangement that = (SpacedAlignedArrangement) obj;
        return DpValue.areEqual(this.spacing, that.spacing) && this.reversed == that.reversed && Objects2.areEqual(this.alignment, that.alignment);
    }

    @Override
    public final int hashCode() {
        int result = ComposerErrors.mixBoolean(Float.hashCode(this.spacing) * 31, 31, this.reversed);
        Resolver2 temp = this.alignment;
        return result + (temp == null ? 0 : temp.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Non-reversed arrangements print with an Absolute prefix.
        builder.append(this.reversed ? "" : "Absolute");
        builder.append("Arrangement#spacedAligned(");
        builder.append((Object) DpValue.format(this.spacing));
        builder.append(", ");
        builder.append(this.alignment);
        builder.append(')');
        return builder.toString();
    }
}

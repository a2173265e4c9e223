/*
 * Sizes a single child to a fixed width-to-height ratio during layout. The measure method tries
 * candidate sizes derived from the constraint bounds in a fixed order: maximum bounds before
 * minimum ones, and candidates checked against the constraints before unchecked ones. The child is
 * pinned to the first nonzero candidate with exact constraints; if there is none, the incoming
 * constraints pass through unchanged. Intrinsic measurements convert a finite dimension through
 * the ratio and ask the child when the dimension is unbounded. Candidate sizes are packed as width
 * in the high 32 bits and height in the low 32, with 0 meaning no candidate.
 */
package unnamed;

public final class AspectRatioModifier extends ModifierNode implements MeasuringNode
{
    /**
     * Width divided by height: widths come from height * aspectRatio and heights from width /
     * aspectRatio, so 2.0 means twice as wide as tall.
     */
    public float aspectRatio;
    /**
     * When true, measure tries candidates derived from the height bounds before those from the
     * width bounds, in both the strict and the relaxed pass.
     */
    public boolean heightConstraintsFirst;

    /**
     * Converts a finite width through the ratio, e.g. width 300 at ratio 1.5 gives round(200.0) =
     * 200; an unbounded width (Integer.MAX_VALUE) defers to the child.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, ChildMeasurable measurable, int n)
    {
        if (n != Integer.MAX_VALUE)
        {
            return Math.round(n / aspectRatio);
        }
        return measurable.maxIntrinsicHeight(n);
    }

    /**
     * Keeps the maximum height and derives width = round(height * aspectRatio), e.g. max height
     * 100 at ratio 1.5 gives 150 by 100. Returns 0 when the height is unbounded, when the width
     * rounds to 0 or less, or when strict is set and ModifierTag.isSizeInRange rejects the pair.
     */
    public final long widthFromMaxHeight(long constraints, boolean strict)
    {
        int i = Dimensions.maxHeight(constraints);
        if (i != Integer.MAX_VALUE)
        {
            int round = Math.round(i * aspectRatio);
            if (round > 0 && (!strict || ModifierTag.isSizeInRange(constraints, round, i)))
            {
                // Width goes in the high 32 bits; masking the height to 32 bits stops its sign
                // extension from overwriting them.
                return (long) round << 32 | i & 0xffffffffL;
            }
        }
        return 0L;
    }

    /**
     * Mirror of widthFromMaxHeight: keeps the maximum width and derives height = round(width /
     * aspectRatio), e.g. 300 wide at ratio 1.5 gives 300 by 200, with the same three cases
     * returning 0.
     */
    public final long heightFromMaxWidth(long constraints, boolean strict)
    {
        int i = Dimensions.maxWidth(constraints);
        if (i != Integer.MAX_VALUE)
        {
            int round = Math.round(i / aspectRatio);
            if (round > 0 && (!strict || ModifierTag.isSizeInRange(constraints, i, round)))
            {
                return (long) i << 32 | round & 0xffffffffL;
            }
        }
        return 0L;
    }

    /**
     * Same as widthFromMaxHeight but works from the minimum height and has no unbounded check; a
     * minimum height of 0 gives width 0 and so returns 0.
     */
    public final long widthFromMinHeight(long constraints, boolean strict)
    {
        int i = Dimensions.minHeight(constraints);
        int round = Math.round(i * aspectRatio);
        if (round > 0 && (!strict || ModifierTag.isSizeInRange(constraints, round, i)))
        {
            return (long) round << 32 | i & 0xffffffffL;
        }
        return 0L;
    }

    /**
     * Minimum-width counterpart of heightFromMaxWidth; a minimum width of 0 yields height 0 and
     * returns 0.
     */
    public final long heightFromMinWidth(long constraints, boolean strict)
    {
        int i = Dimensions.minWidth(constraints);
        int round = Math.round(i / aspectRatio);
        if (round > 0 && (!strict || ModifierTag.isSizeInRange(constraints, i, round)))
        {
            return (long) i << 32 | round & 0xffffffffL;
        }
        return 0L;
    }

    /**
     * Runs up to eight candidate calculations, the strict ones first, and stops at the first
     * nonzero one. For example, with heightConstraintsFirst false, ratio 2, an unbounded max width
     * and max height 100, heightFromMaxWidth returns 0; widthFromMaxHeight then gives 200 by 100,
     * which is used when the range check accepts it.
     */
    @Override
    public final LayoutResult measure(DensityScope2 densityScope2, ChildMeasurable measurable, long j)
    {
        boolean heightFirst = this.heightConstraintsFirst;
        int i = 0;
        long j2;
        // try each bound in turn, exact fits first; 0 means no size was found
        if (!heightFirst)
        {
            j2 = heightFromMaxWidth(j, true);
            if (SizeValues.same(j2, 0L))
            {
                j2 = widthFromMaxHeight(j, true);
                if (SizeValues.same(j2, 0L))
                {
                    j2 = heightFromMinWidth(j, true);
                    if (SizeValues.same(j2, 0L))
                    {
                        j2 = widthFromMinHeight(j, true);
                        if (SizeValues.same(j2, 0L))
                        {
                            j2 = heightFromMaxWidth(j, false);
                            if (SizeValues.same(j2, 0L))
                            {
                                j2 = widthFromMaxHeight(j, false);
                                if (SizeValues.same(j2, 0L))
                                {
                                    j2 = heightFromMinWidth(j, false);
                                    if (SizeValues.same(j2, 0L))
                                    {
                                        j2 = widthFromMinHeight(j, false);
                                        if (SizeValues.same(j2, 0L))
                                        {
                                            j2 = 0L;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else
        {
            // Same eight steps, with each height-based candidate moved ahead of its width-based
            // partner.
            j2 = widthFromMaxHeight(j, true);
            if (SizeValues.same(j2, 0L))
            {
                j2 = heightFromMaxWidth(j, true);
                if (SizeValues.same(j2, 0L))
                {
                    j2 = widthFromMinHeight(j, true);
                    if (SizeValues.same(j2, 0L))
                    {
                        j2 = heightFromMinWidth(j, true);
                        if (SizeValues.same(j2, 0L))
                        {
                            j2 = widthFromMaxHeight(j, false);
                            if (SizeValues.same(j2, 0L))
                            {
                                j2 = heightFromMaxWidth(j, false);
                                if (SizeValues.same(j2, 0L))
                                {
                                    j2 = widthFromMinHeight(j, false);
                                    if (SizeValues.same(j2, 0L))
                                    {
                                        j2 = heightFromMinWidth(j, false);
                                        if (SizeValues.same(j2, 0L))
                                        {
                                            j2 = 0L;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A found size is unpacked and turned into fixed constraints whose minimum and maximum are
        // equal, which forces the child to exactly that size. With no candidate, the original
        // constraints go to the child untouched.
        if (!SizeValues.same(j2, 0L))
        {
            int width = (int) (j2 >> 32);
            int height = (int) (0xffffffffL & j2);
            if (((width >= 0 ? 1 : 0) & (height >= 0 ? 1 : i)) == 0)
            {
                ErrorReporter.illegalArgument("width and height must be >= 0");
            }
            j = ConstraintsFactory.create(width, width, height, height);
        }
        // The reported layout size is whatever the child measured, not the candidate itself.
        MeasuredChild child = measurable.measure(j);
        int childWidth = child.width;
        int childHeight = child.height;
        PlacementAction placement = new PlacementAction(child, 2);
        return densityScope2.layout(childWidth, childHeight, NoAlignmentLines.VALUE, placement);
    }

    /**
     * A finite height becomes width round(height * aspectRatio), e.g. 200 at ratio 1.5 gives 300;
     * an unbounded height defers to the child.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, ChildMeasurable measurable, int n)
    {
        if (n != Integer.MAX_VALUE)
        {
            return Math.round(n * aspectRatio);
        }
        return measurable.maxIntrinsicWidth(n);
    }

    /**
     * Uses the same formula as maxIntrinsicHeight; only the unbounded case differs, asking the
     * child for its minimum height.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, ChildMeasurable measurable, int n)
    {
        if (n != Integer.MAX_VALUE)
        {
            return Math.round(n / aspectRatio);
        }
        return measurable.minIntrinsicHeight(n);
    }

    /**
     * Same formula as maxIntrinsicWidth, with the child's minimum width used for an unbounded
     * height.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, ChildMeasurable measurable, int n)
    {
        if (n != Integer.MAX_VALUE)
        {
            return Math.round(n * aspectRatio);
        }
        return measurable.minIntrinsicWidth(n);
    }
}

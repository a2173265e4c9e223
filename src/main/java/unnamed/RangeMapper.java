/*
 * Maps pointer positions between two DrawScope spaces, primary and bounds2, and tests them against
 * GridBounds. Positions are packed into a long, with x's float bits in the high 32 bits and y's in
 * the low 32. toPrimary calls mapPackedTo on bounds2 toward primary, and toSecondary calls it on
 * primary toward bounds2. Both return the input unchanged when either scope is null or not valid.
 * containsPoint and indexFor clamp the position, which is optional for indexFor, then pass it
 * through toSecondary before querying bounds.axis.
 */
package unnamed;

public final class RangeMapper {
    public final GridBounds bounds;
    public DrawScope bounds2;
    public DrawScope primary;

    public RangeMapper(GridBounds cellBounds, DrawScope initialDrawScope) {
        this.bounds = cellBounds;
        // primary starts null, so both mapping methods return positions unchanged and clamping
        // uses Rect2.ZERO until primary is assigned.
        this.primary = null;
        this.bounds2 = initialDrawScope;
    }

    public final long toPrimary(long pointerPosition) {
        DrawScope sourceMapperNullable = this.primary;
        if (sourceMapperNullable != null) {
            // An invalid scope is treated like a missing one, so the position falls through
            // unchanged at the end.
            if (!sourceMapperNullable.isValid()) {
                sourceMapperNullable = null;
            }
            if (sourceMapperNullable != null) {
                DrawScope pointerCoordinateMapperNullable = this.bounds2;
                if (pointerCoordinateMapperNullable != null) {
                    if (!pointerCoordinateMapperNullable.isValid()) {
                        pointerCoordinateMapperNullable = null;
                    }
                    if (pointerCoordinateMapperNullable != null) {
                        return pointerCoordinateMapperNullable.mapPackedTo(sourceMapperNullable, pointerPosition);
                    }
                }
            }
        }
        return pointerPosition;
    }

    // Clamps the packed position into the primary bounds, seen from bounds2.
    public final long clampToBounds(long pointerPosition) {
        DrawScope pointerCoordinateMapper = this.primary;
        // Fallback rectangle. It is kept when primary is null, when primary is not valid, or when
        // bounds2 is null, because mapRectTo's null result is ignored.
        Rect2 pointerCoordinateRect = Rect2.ZERO;
        if (pointerCoordinateMapper != null) {
            Rect2 mappedRect;
            if (pointerCoordinateMapper.isValid()) {
                DrawScope sourceMapper = this.bounds2;
                if (sourceMapper != null) {
                    mappedRect = sourceMapper.mapRectTo(pointerCoordinateMapper, true);
                } else {
                    mappedRect = null;
                }
            } else {
                // An invalid primary deliberately keeps the Rect2.ZERO fallback instead of
                // mapping.
                mappedRect = pointerCoordinateRect;
            }
            if (mappedRect != null) {
                pointerCoordinateRect = mappedRect;
            }
        }
        float x = Float.intBitsToFloat(((int) (pointerPosition >> 32)));
        float clampedLeftBound = pointerCoordinateRect.left;
        // Clamps x into [left, right]. For example, with left 0 and right 100, x = 150 becomes
        // 100, x = -5 becomes 0, and x = 40 stays 40. A NaN x fails both comparisons and passes
        // through unchanged.
        if (!(x < clampedLeftBound)) {
            float x2 = Float.intBitsToFloat(((int) (pointerPosition >> 32)));
            float clampedRightBound = pointerCoordinateRect.right;
            if (x2 > clampedRightBound) {
                clampedLeftBound = pointerCoordinateRect.right;
            } else {
                clampedLeftBound = Float.intBitsToFloat(((int) (pointerPosition >> 32)));
            }
        }
        float y = Float.intBitsToFloat(((int) (pointerPosition & 4294967295L)));
        float clampedTopBound = pointerCoordinateRect.top;
        if (!(y < clampedTopBound)) {
            float y2 = Float.intBitsToFloat(((int) (pointerPosition & 4294967295L)));
            float clampedBottomBound = pointerCoordinateRect.bottom;
            if (y2 > clampedBottomBound) {
                clampedTopBound = pointerCoordinateRect.bottom;
            } else {
                clampedTopBound = Float.intBitsToFloat(((int) (pointerPosition & 4294967295L)));
            }
        }
        // Repacks the clamped floats using the same layout as the input: x bits high, y's raw bits
        // masked into the low 32.
        return (((long) Float.floatToRawIntBits(clampedLeftBound)) << 32) | (((long) Float.floatToRawIntBits(clampedTopBound)) & 4294967295L);
    }

    public final long toSecondary(long pointerPosition) {
        DrawScope sourceMapperNullable;
        DrawScope pointerCoordinateMapperNullable = this.primary;
        // The assignment to sourceMapperNullable happens only when primary is non-null, because of
        // short-circuit evaluation.
        if (!(pointerCoordinateMapperNullable == null || (sourceMapperNullable = this.bounds2) == null)) {
            if (!pointerCoordinateMapperNullable.isValid()) {
                pointerCoordinateMapperNullable = null;
            }
            if (pointerCoordinateMapperNullable != null) {
                if (!sourceMapperNullable.isValid()) {
                    sourceMapperNullable = null;
                }
                if (sourceMapperNullable != null) {
                    return pointerCoordinateMapperNullable.mapPackedTo(sourceMapperNullable, pointerPosition);
                }
            }
        }
        return pointerPosition;
    }

    public final boolean containsPoint(long pointerPosition) {
        long position = toSecondary(clampToBounds(pointerPosition));
        float y = Float.intBitsToFloat(((int) (position & 4294967295L)));
        int i = this.bounds.axis.indexOfValue(y);
        // Takes the min and max of the row that y falls in, then checks min <= x <= max
        // inclusively. A NaN x makes both comparisons yield -1, so the result is false.
        return ((Float.intBitsToFloat(((int) (position >> 32))) > this.bounds.minAt(i) ? 1 : (Float.intBitsToFloat(((int) (position >> 32))) == this.bounds.minAt(i) ? 0 : -1)) >= 0) && ((Float.intBitsToFloat(((int) (position >> 32))) > this.bounds.maxAt(i) ? 1 : (Float.intBitsToFloat(((int) (position >> 32))) == this.bounds.maxAt(i) ? 0 : -1)) <= 0);
    }

    public final int indexFor(long pointerPosition, boolean clamp) {
        long position = toSecondary(clamp ? clampToBounds(pointerPosition) : pointerPosition);
        GridBounds gridBounds = this.bounds;
        return gridBounds.axis.indexOfPosition(position);
    }
}

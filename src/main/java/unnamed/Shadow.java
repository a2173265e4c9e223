/*
 * Immutable shadow value made of a packed color, a packed offset and a blur radius, with
 * value-based equals, hashCode and toString.
 */
package unnamed;

public final class Shadow {
    /**
     * Mask 7 has bits 1 and 4 set, so DEFAULT takes the default color and a zero blur radius, with
     * the zero offset the masked constructor always uses.
     */
    public static final Shadow DEFAULT = new Shadow(0L, 0.0F, 7);
    public final long color;
    public final long offset;
    public final float blurRadius;

    // Bits of mask select the default color (1) and blur radius (4); the offset is always zero
    public Shadow(long color, float blurRadius, int mask) {
        this((mask & 4) != 0 ? 0.0F : blurRadius, (mask & 1) != 0 ? GraphicsTokens.color(4278190080L) : color, 0L);
    }

    /**
     * Colors and offsets are compared through their packed-value helpers; blur radius uses float
     * ==.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Shadow) {
                Shadow shadow = (Shadow) other;
                long otherColor = shadow.color;
                if (ColorOps.equalsColor(this.color, otherColor) && OffsetPacked.equalsPacked(offset, shadow.offset)
                        && blurRadius == shadow.blurRadius) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds color, then offset, then blur radius with multiplier 31, covering the same three
     * fields that equals compares.
     */
    @Override
    public final int hashCode() {
        int seed = ColorOps.hashSeed;
        int result = Long.hashCode(color) * 31;
        int mixed = CommonHelpers.mixHash(offset, result, 31);
        return Float.hashCode(blurRadius) + mixed;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Shadow(color=");
        CommonHelpers.appendColor(color, ", offset=", sb);
        return StringBuilders.finish(sb.append((Object) OffsetPacked.toStringPacked(offset)).append(", blurRadius="),
                blurRadius, ')');
    }

    /**
     * Arguments come in the order blur radius, color, offset, unlike the field order.
     */
    public Shadow(float blurRadius, long color, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}

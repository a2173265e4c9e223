/*
 * Immutable value object pairing a string with gradient and shadow parameters: colour stops, tile
 * mode, two optional brushes with their coordinates, start and end colours, and shadow radius,
 * offset and blur. equals compares all fourteen fields, and hashCode folds the same fourteen into
 * one 31-based running hash, so equal specs always hash alike.
 */
package unnamed;

import java.util.List;

public final class ShadowSpec extends StyleSpec {
    public final String text;

    public final List colorStops;
    public final int tileMode;

    public final FrameUpdater startBrush;
    public final float startX;
    public final FrameUpdater endBrush;
    public final float endX;
    public final float endY;

    public final int startColor;

    public final int endColor;
    public final float radius;
    public final float dx;
    public final float dy;
    public final float blurRadius;

    /**
     * Arguments are positional with many same-typed floats and ints. After text, stops and
     * tileMode come startBrush and startX, then endBrush, endX and endY, then startColor and
     * endColor, then radius, dx, dy and blurRadius; a swapped pair still compiles.
     */
    public ShadowSpec(String str, List list, int i, FrameUpdater frameUpdater, float f, FrameUpdater frameUpdater2, float f2, float f3, int i2, int i3, float f4, float f5, float f6, float f7) {
        super();
        this.text = str;
        this.colorStops = list;
        this.tileMode = i;
        this.startBrush = frameUpdater;
        this.startX = f;
        this.endBrush = frameUpdater2;
        this.endX = f2;
        this.endY = f3;
        this.startColor = i2;
        this.endColor = i3;
        this.radius = f4;
        this.dx = f5;
        this.dy = f6;
        this.blurRadius = f7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a ShadowSpec.
        if (obj == null || ShadowSpec.class != obj.getClass()) {
            return false;
        }
        ShadowSpec shadowSpec = (ShadowSpec) obj;
        if (!Objects2.areEqual(this.text, shadowSpec.text)) {
            return false;
        }
        if (!Objects2.areEqual(this.startBrush, shadowSpec.startBrush)) {
            return false;
        }
        // Float fields use Float.compare, so NaN equals itself and 0.0 differs from -0.0, in
        // line with the bitwise float hashing.
        if (Float.compare(this.startX, shadowSpec.startX) != 0) {
            return false;
        }
        if (!Objects2.areEqual(this.endBrush, shadowSpec.endBrush)) {
            return false;
        }
        if (Float.compare(this.endX, shadowSpec.endX) != 0) {
            return false;
        }
        if (Float.compare(this.endY, shadowSpec.endY) != 0) {
            return false;
        }
        if (this.startColor != shadowSpec.startColor) {
            return false;
        }
        if (this.endColor != shadowSpec.endColor) {
            return false;
        }
        if (Float.compare(this.radius, shadowSpec.radius) != 0) {
            return false;
        }
        if (Float.compare(this.dx, shadowSpec.dx) != 0) {
            return false;
        }
        if (Float.compare(this.dy, shadowSpec.dy) != 0) {
            return false;
        }
        if (Float.compare(this.blurRadius, shadowSpec.blurRadius) != 0) {
            return false;
        }
        // colorStops, the only list comparison, runs last, so any scalar mismatch returns before
        // it.
        if (this.tileMode != shadowSpec.tileMode) {
            return false;
        }
        return Objects2.areEqual(this.colorStops, shadowSpec.colorStops);
    }

    @Override
    public final int hashCode() {
        // text.hashCode() is called directly, so hashing needs non-null text, whereas the two
        // brushes may be null and then contribute 0.
        int i = ComposerErrors.hashWith(this.text.hashCode() * 31, 31, this.colorStops);
        FrameUpdater startBrush = this.startBrush;
        // Each brush hash is added to the running value before multiplying by 31: with a running
        // value of 100 and a null startBrush, 3100 goes to hashFloat along with startX.
        int startHash = CodeUtil.hashFloat((i + (startBrush != null ? startBrush.hashCode() : 0)) * 31, 31, this.startX);
        FrameUpdater endBrush = this.endBrush;
        int endHash = CodeUtil.hashFloat(
                CodeUtil.hashFloat((startHash + (endBrush != null ? endBrush.hashCode() : 0)) * 31, 31, this.endX),
                31,
                this.endY
        );
        int colorHash = HashUtils.hashInt(this.startColor, endHash, 31);
        int shadowHash = CodeUtil.hashFloat(
                CodeUtil.hashFloat(
                        CodeUtil.hashFloat(
                                CodeUtil.hashFloat(
                                        HashUtils.hashInt(this.endColor, colorHash, 31),
                                        31,
                                        this.radius
                                ),
                                31,
                                this.dx
                        ),
                        31,
                        this.dy
                ),
                31,
                this.blurRadius
        );
        // tileMode is added last without a further multiply; Integer.hashCode returns the int
        // itself, so tileMode 2 adds exactly 2.
        return Integer.hashCode(this.tileMode) + shadowHash;
    }
}

/*
 * Blends two optional frame updaters at a given fraction, and sizes a merged array for two shadow
 * values. lerp fills a missing side with a SolidColor of that side's color and lets whichever side
 * is a LerpableFrame do the blending. If neither side can blend, lerp switches from start to stop
 * at the halfway point. mergeArrays accepts each input as a ShadowSpec array, a single value or
 * null.
 */
package unnamed;

public abstract class BrushLerp {
    public static final LerpDefaults DEFAULT = new LerpDefaults();

    static {
        int colorValue = ColorOps.DEFAULT_COLOR;
        int defaultValue = StyleDefaults.DEFAULT_VALUE;
        FeatureEntry[] blocks = FeatureTable.ENTRIES;
        MathUtils.toTextUnit(14);
        MathUtils.toTextUnit(0);
        int mapped = WeightTable.DEFAULT_ENTRY.value;
    }

    /**
     * Returns null when both updaters are null or when the chosen result is not a FrameUpdater.
     * Example: with start null, stop a brush and fraction 0.3, start becomes
     * SolidColor(startColor) and blending is tried on that pair.
     */
    public static final FrameUpdater lerp(FrameUpdater start, long startColor, FrameUpdater stop, long stopColor, float fraction) {
        Object result = start;
        if (start != null || stop != null) {
            if (start == null) {
                start = new SolidColor(startColor);
                result = start;
            } else if (stop == null) {
                stop = new SolidColor(stopColor);
            }
            // Equal sides need no blending; a fraction below 0.5 keeps start, while 0.5, anything
            // above it, and NaN (the comparison fails) pick stop.
            if (start.equals(stop)) {
                if (!(fraction < 0.5F)) {
                    start = stop;
                    result = start;
                }
            } else {
                Object interpolated;
                if (start instanceof LerpableFrame) {
                    interpolated = ((LerpableFrame) start).lerpWith(stop, fraction);
                } else {
                    interpolated = null;
                }
                // When start cannot blend, stop blends toward start with the complement, so a
                // fraction of 0.3 is passed as 0.7.
                if (interpolated == null && stop instanceof LerpableFrame) {
                    interpolated = ((LerpableFrame) stop).lerpWith(start, 1.0F - fraction);
                }
                if (interpolated != null) {
                    result = interpolated;
                } else if (!(fraction < 0.5F)) {
                    start = stop;
                    result = start;
                }
            }
            if (result instanceof FrameUpdater) {
                return (FrameUpdater) result;
            }
        }
        return null;
    }

    public static final Object mergeArrays(Object first, Object second, float fraction) {
        if (first == null && second == null) {
            return null;
        }
        boolean firstIsArray = first instanceof Object[];
        boolean secondIsArray = second instanceof Object[];
        // Two non-array values, even non-null ones, also return null; a single value is wrapped
        // only when the other side is an array.
        if (!firstIsArray && !secondIsArray) {
            return null;
        }
        int index = 0;
        Object[] firstArr;
        if (firstIsArray) {
            firstArr = (ShadowSpec[]) first;
        } else if (first == null) {
            firstArr = new ShadowSpec[0];
        } else {
            firstArr = new ShadowSpec[1];
            first.getClass();
            firstArr[0] = first;
        }
        Object[] secondArr;
        if (secondIsArray) {
            secondArr = (ShadowSpec[]) second;
        } else if (second == null) {
            secondArr = new ShadowSpec[0];
        } else {
            secondArr = new ShadowSpec[1];
            second.getClass();
            secondArr[0] = second;
        }
        // Sized to the longer input, e.g. lengths 3 and 1 give 3; a null side counts as length 0.
        int maxLength = Math.max(firstArr.length, secondArr.length);
        ShadowSpec[] merged = new ShadowSpec[maxLength];
        for (int k = 0; k < maxLength; k++) {
            merged[k] = null;
        }
        for (; index < maxLength; index++) {
            ShadowSpec left = (ShadowSpec) ArrayUtils.getOrNull(firstArr, index);
            ShadowSpec right = (ShadowSpec) ArrayUtils.getOrNull(secondArr, index);
            merged[index] = null;
        }
        return merged;
    }
}

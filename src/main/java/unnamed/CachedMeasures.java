/*
 * Lazily turns the four measure functions of a Painter2 into AnimatableFloat holders for x, y,
 * width and height, each evaluated at the stored time and offset. Each static measure method reads
 * the cache slot for its dimension, fills it on first use from the matching function, and returns
 * the holder's current float value. The caches are never cleared in this class, so time and offset
 * must be set before the first read of a dimension; later changes are not seen by slots already
 * filled.
 */
package unnamed;

public final class CachedMeasures {
    public final Painter2 measures;
    public final Listener layoutSource;

    /**
     * Passed to each measure function together with offset when a cache slot is first filled;
     * starts at 0.
     */
    public long time;
    public DensityScope offset;
    public AnimatableFloat widthCache;
    public AnimatableFloat heightCache;
    public AnimatableFloat xCache;
    public AnimatableFloat yCache;

    public CachedMeasures(Painter2 painter2, Listener layoutSource) {
        this.measures = painter2;
        this.layoutSource = layoutSource;
        this.time = 0L;
        // Default offset of (0, 0) until a caller replaces it.
        this.offset = new DensityOffset(0.0f, 0.0f);
    }

    public static float measureY(CachedMeasures cachedMeasures) {
        long j = cachedMeasures.time;
        DensityScope densityScope = cachedMeasures.offset;
        long j2 = j;
        Painter2 painter2 = cachedMeasures.measures;
        DensityScope densityScopeV = densityScope;
        AnimatableFloat animatableFloat = cachedMeasures.yCache;
        // Only the first call builds the holder; later calls return its value even if time or
        // offset changed since.
        if (animatableFloat == null) {
            animatableFloat = CommentHeaderParser.create(painter2.yFn.measure(j2, densityScopeV));
            cachedMeasures.yCache = animatableFloat;
        }
        return ((Number) animatableFloat.getValue()).floatValue();
    }

    public static float measureX(CachedMeasures cachedMeasures) {
        long j = cachedMeasures.time;
        DensityScope densityScope = cachedMeasures.offset;
        long j2 = j;
        Painter2 painter2 = cachedMeasures.measures;
        DensityScope densityScopeV = densityScope;
        AnimatableFloat animatableFloat = cachedMeasures.xCache;
        if (animatableFloat == null) {
            animatableFloat = CommentHeaderParser.create(painter2.xFn.measure(j2, densityScopeV));
            cachedMeasures.xCache = animatableFloat;
        }
        return ((Number) animatableFloat.getValue()).floatValue();
    }

    public static float measureHeight(CachedMeasures cachedMeasures) {
        long j = cachedMeasures.time;
        DensityScope densityScope = cachedMeasures.offset;
        long j2 = j;
        Painter2 painter2 = cachedMeasures.measures;
        DensityScope densityScopeV = densityScope;
        AnimatableFloat animatableFloat = cachedMeasures.heightCache;
        if (animatableFloat == null) {
            animatableFloat = CommentHeaderParser.create(painter2.heightFn.measure(j2, densityScopeV));
            cachedMeasures.heightCache = animatableFloat;
        }
        return ((Number) animatableFloat.getValue()).floatValue();
    }

    public static float measureWidth(CachedMeasures cachedMeasures) {
        long j = cachedMeasures.time;
        DensityScope densityScope = cachedMeasures.offset;
        long j2 = j;
        Painter2 painter2 = cachedMeasures.measures;
        DensityScope densityScopeV = densityScope;
        AnimatableFloat animatableFloat = cachedMeasures.widthCache;
        // Same lazy fill as the other dimensions, here using widthFn.
        if (animatableFloat == null) {
            animatableFloat = CommentHeaderParser.create(painter2.widthFn.measure(j2, densityScopeV));
            cachedMeasures.widthCache = animatableFloat;
        }
        return ((Number) animatableFloat.getValue()).floatValue();
    }
}

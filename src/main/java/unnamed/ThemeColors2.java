/*
 * Immutable set of thirteen theme colors stored as packed long values. Equality compares them
 * color by color through ColorOps, and the hash folds every field with multiplier 31. A static
 * helper picks motion effects for a display mode inside an open composer group.
 */
package unnamed;

public final class ThemeColors2 {
    /**
     * Each color is a packed long; equality compares colors through ColorOps.sameColor rather than
     * by raw value.
     */
    public final long surface;
    public final long onSurface;
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long tertiary;
    public final long onTertiary;
    public final long error;
    public final long onError;
    public final long outline;
    public final long shadow;
    public final long scrim;

    public ThemeColors2(long surface, long onSurface, long primary, long onPrimary, long secondary, long onSecondary, long tertiary, long onTertiary, long error, long onError, long outline, long shadow, long scrim) {
        this.surface = surface;
        this.onSurface = onSurface;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.error = error;
        this.onError = onError;
        this.outline = outline;
        this.shadow = shadow;
        this.scrim = scrim;
    }

    /**
     * Picks fast effects when the mode is Off and default effects for every other mode, including
     * null, since the check is an identity comparison. Each branch wraps the resolve call in its
     * own group with a distinct key and closes that group before returning.
     */
    public static ResolvedMotion effectsFor(DisplayMode displayMode, UiComposer composer) {
        if (displayMode == DisplayMode.Off) {
            composer.startGroup(1539238463);
            ResolvedMotion effects = MotionResolver.resolve(MotionSpec.FastEffects, composer);
            composer.endGroup(false);
            return effects;
        }
        composer.startGroup(1539331773);
        ResolvedMotion effects2 = MotionResolver.resolve(MotionSpec.DefaultEffects, composer);
        composer.endGroup(false);
        return effects2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other type return false. Colors are then compared in the order
        // surface, onSurface, scrim, followed by primary through shadow, and the first mismatch
        // falls through to false.
        if (obj != null && (obj instanceof ThemeColors2)) {
            ThemeColors2 otherColors = (ThemeColors2) obj;
            long j = this.surface;
            long j2 = otherColors.surface;
            if (ColorOps.sameColor(j, j2)) {
                long j3 = this.onSurface;
                long j4 = otherColors.onSurface;
                if (ColorOps.sameColor(j3, j4)) {
                    long j5 = this.scrim;
                    long j6 = otherColors.scrim;
                    if (ColorOps.sameColor(j5, j6)) {
                        long j7 = this.primary;
                        long j8 = otherColors.primary;
                        if (ColorOps.sameColor(j7, j8)) {
                            long j9 = this.onPrimary;
                            long j10 = otherColors.onPrimary;
                            if (ColorOps.sameColor(j9, j10)) {
                                long j11 = this.secondary;
                                long j12 = otherColors.secondary;
                                if (ColorOps.sameColor(j11, j12)) {
                                    long j13 = this.onSecondary;
                                    long j14 = otherColors.onSecondary;
                                    if (ColorOps.sameColor(j13, j14)) {
                                        long j15 = this.tertiary;
                                        long j16 = otherColors.tertiary;
                                        if (ColorOps.sameColor(j15, j16)) {
                                            long j17 = this.onTertiary;
                                            long j18 = otherColors.onTertiary;
                                            if (ColorOps.sameColor(j17, j18)) {
                                                long j19 = this.error;
                                                long j20 = otherColors.error;
                                                if (ColorOps.sameColor(j19, j20)) {
                                                    long j21 = this.onError;
                                                    long j22 = otherColors.onError;
                                                    if (ColorOps.sameColor(j21, j22)) {
                                                        long j23 = this.outline;
                                                        long j24 = otherColors.outline;
                                                        if (ColorOps.sameColor(j23, j24)) {
                                                            long j25 = this.shadow;
                                                            long j26 = otherColors.shadow;
                                                            if (ColorOps.sameColor(j25, j26)) {
                                                                return true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from surface's hash times 31. Each later color is folded in with
        // HashUtil.combine at multiplier 31, in the order onSurface, scrim, primary, onPrimary,
        // secondary, onSecondary, tertiary, onTertiary, error, onError, outline. Finally shadow's
        // own hash is added without combining.
        int hash = Long.hashCode(this.surface) * 31;
        int j = ColorOps.HASH_SEED;
        return Long.hashCode(this.shadow) + HashUtil.combine(this.outline, HashUtil.combine(this.onError, HashUtil.combine(this.error, HashUtil.combine(this.onTertiary, HashUtil.combine(this.tertiary, HashUtil.combine(this.onSecondary, HashUtil.combine(this.secondary, HashUtil.combine(this.onPrimary, HashUtil.combine(this.primary, HashUtil.combine(this.scrim, HashUtil.combine(this.onSurface, hash, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}

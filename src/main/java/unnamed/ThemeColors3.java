/*
 * Immutable group of twenty-four long color values plus a vf8 typography, with equals and hashCode
 * reading the same twenty-two colors. Each equals pair goes through s41.c and each hash step after
 * the first through id3.d, so both lists must be changed together.
 */
package unnamed;

// Color values of a theme; equality and hash leave out onSecondary, onErrorContainer and typography.
public final class ThemeColors3 {
    /**
     * Every color is a raw long, set once in the constructor and never changed.
     */
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long tertiary;
    public final long onTertiary;
    public final long tertiaryContainer;
    public final long onTertiaryContainer;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long surfaceVariant;
    public final long onSurfaceVariant;
    public final long outline;
    public final long outlineVariant;
    public final long error;
    public final long onError;
    public final long errorContainer;
    public final long onErrorContainer;
    public final vf8 typography;

    /**
     * Arguments are assigned in declaration order; as twenty-four of them are long, swapping two
     * still compiles and silently exchanges those colors, so callers must follow this order
     * exactly.
     */
    public ThemeColors3(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer,
            long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer,
            long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer,
            long background, long onBackground, long surface, long onSurface,
            long surfaceVariant, long onSurfaceVariant, long outline, long outlineVariant,
            long error, long onError, long errorContainer, long onErrorContainer, vf8 typography) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.outlineVariant = outlineVariant;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.typography = typography;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof also rejects null, so equals(null) is false; no class comparison is needed
        // because the class is final.
        if (!(other instanceof ThemeColors3)) {
            return false;
        }
        ThemeColors3 colors = (ThemeColors3) other;
        // The chain stops at the first s41.c that returns false.
        return s41.c(primary, colors.primary)
                && s41.c(onPrimary, colors.onPrimary)
                && s41.c(primaryContainer, colors.primaryContainer)
                && s41.c(onPrimaryContainer, colors.onPrimaryContainer)
                && s41.c(secondary, colors.secondary)
                && s41.c(secondaryContainer, colors.secondaryContainer)
                && s41.c(onSecondaryContainer, colors.onSecondaryContainer)
                && s41.c(tertiary, colors.tertiary)
                && s41.c(onTertiary, colors.onTertiary)
                && s41.c(tertiaryContainer, colors.tertiaryContainer)
                && s41.c(onTertiaryContainer, colors.onTertiaryContainer)
                && s41.c(background, colors.background)
                && s41.c(onBackground, colors.onBackground)
                && s41.c(surface, colors.surface)
                && s41.c(onSurface, colors.onSurface)
                && s41.c(surfaceVariant, colors.surfaceVariant)
                && s41.c(onSurfaceVariant, colors.onSurfaceVariant)
                && s41.c(outline, colors.outline)
                && s41.c(outlineVariant, colors.outlineVariant)
                && s41.c(error, colors.error)
                && s41.c(onError, colors.onError)
                && s41.c(errorContainer, colors.errorContainer);
    }

    @Override
    public final int hashCode() {
        int colorClassField = s41.j;
        // The hash starts from primary times 31 and folds in each following color through id3.d
        // with 31 as the last argument, in the same order as equals.
        int result = Long.hashCode(primary) * 31;
        result = id3.d(onPrimary, result, 31);
        result = id3.d(primaryContainer, result, 31);
        result = id3.d(onPrimaryContainer, result, 31);
        result = id3.d(secondary, result, 31);
        result = id3.d(secondaryContainer, result, 31);
        result = id3.d(onSecondaryContainer, result, 31);
        result = id3.d(tertiary, result, 31);
        result = id3.d(onTertiary, result, 31);
        result = id3.d(tertiaryContainer, result, 31);
        result = id3.d(onTertiaryContainer, result, 31);
        result = id3.d(background, result, 31);
        result = id3.d(onBackground, result, 31);
        result = id3.d(surface, result, 31);
        result = id3.d(onSurface, result, 31);
        result = id3.d(surfaceVariant, result, 31);
        result = id3.d(onSurfaceVariant, result, 31);
        result = id3.d(outline, result, 31);
        result = id3.d(outlineVariant, result, 31);
        result = id3.d(error, result, 31);
        result = id3.d(onError, result, 31);
        // errorContainer is added last with no further factor of 31; a field added to or removed
        // from equals must be mirrored here, or equal themes could hash differently.
        return Long.hashCode(errorContainer) + result;
    }
}

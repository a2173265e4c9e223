/*
 * Value holder for six packed color longs, with equality and hashing over every color.
 */
package unnamed;

public final class ThemeColors {
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final long surfaceColor;
    public final long outlineColor;
    public final long errorColor;

    public ThemeColors(long primaryColor, long secondaryColor, long tertiaryColor, long surfaceColor, long outlineColor, long errorColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.surfaceColor = surfaceColor;
        this.outlineColor = outlineColor;
        this.errorColor = errorColor;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (!(object instanceof ThemeColors)) return false;
        ThemeColors other = (ThemeColors) object;
        // Colors are compared with ColorOps.areEqual one at a time, stopping at the first
        // mismatch.
        if (!ColorOps.areEqual(this.primaryColor, other.primaryColor)) {
            return false;
        }
        if (!ColorOps.areEqual(this.secondaryColor, other.secondaryColor)) {
            return false;
        }
        if (!ColorOps.areEqual(this.tertiaryColor, other.tertiaryColor)) {
            return false;
        }
        if (!ColorOps.areEqual(this.surfaceColor, other.surfaceColor)) {
            return false;
        }
        if (!ColorOps.areEqual(this.outlineColor, other.outlineColor)) {
            return false;
        }
        if (!ColorOps.areEqual(this.errorColor, other.errorColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stability = ColorOps.stability;
        // The first color's hash is multiplied by 31. Each middle color is folded in through
        // HashUtils.mix with 31, and the last color's hash is added without scaling.
        int hash = Long.hashCode(this.primaryColor) * 31;
        hash = HashUtils.mix(this.secondaryColor, hash, 31);
        hash = HashUtils.mix(this.tertiaryColor, hash, 31);
        hash = HashUtils.mix(this.surfaceColor, hash, 31);
        hash = HashUtils.mix(this.outlineColor, hash, 31);
        return Long.hashCode(this.errorColor) + hash;
    }
}

/*
 * Immutable snapshot of style settings, filled from a StyleSnapshotBuilder; toBuilder goes back
 * the other way. equals compares every field. hashCode mixes the fields with multipliers that are
 * powers of 31. Loading the class also runs a fixed series of key lookups.
 */
package unnamed;

public class StyleSnapshot {
    public final ImmutableHashSet modifiers;
    public final IndexEntry colorBackground;
    public final IndexEntry textStyle;
    public final IndexEntry fontFamily;
    public final int marginStart;
    public final int marginTop;
    public final int marginEnd;
    public final int marginBottom;
    public final Insets insets;
    public final int maxLines;
    public final int gravity;
    public final int cornerRadius;
    public final int borderWidth;
    public final boolean visible;
    public final boolean enabled;
    public final boolean clipToBounds;
    public final IndexEntry colorPrimary;
    public final IndexEntry colorSecondary;
    public final IndexEntry colorTertiary;
    public final IndexEntry iconTint;
    public final IndexEntry contentColor;
    public final Shape shape;

    static {
        StyleSnapshotBuilder builder = new StyleSnapshotBuilder();
        new StyleSnapshot(builder);
        FieldKeys.key(1);
        FieldKeys.key(2);
        FieldKeys.key(3);
        FieldKeys.key(4);
        FieldKeyGroups.keys(5, 6, 7, 8, 9);
        FieldKeyGroups.keys(10, 11, 12, 13, 14);
        FieldKeyGroups.keys(15, 16, 17, 18, 19);
        FieldKeyGroups.keys(20, 21, 22, 23, 24);
        FieldKeyGroups.keys(25, 26, 27, 28, 29);
        FieldKeyGroups.keys(30, 31, 32, 33, 34);
        FieldKeys.key(35);
        FieldKeys.key(36);
        FieldKeys.key(37);
        FieldKeys.key(38);
    }

    /**
     * Scalar and reference fields are taken as they stand, while insets and modifiers go through
     * copyOf instead of being stored directly.
     */
    public StyleSnapshot(StyleSnapshotBuilder builder){
        this.marginStart = builder.marginStart;
        this.marginTop = builder.marginTop;
        this.marginEnd = builder.marginEnd;
        this.marginBottom = builder.marginBottom;
        this.cornerRadius = builder.cornerRadius;
        this.borderWidth = builder.borderWidth;
        this.visible = builder.visible;
        this.enabled = builder.enabled;
        this.colorPrimary = builder.colorPrimary;
        this.colorSecondary = builder.colorSecondary;
        this.colorTertiary = builder.colorTertiary;
        this.colorBackground = builder.colorBackground;
        this.maxLines = builder.maxLines;
        this.textStyle = builder.textStyle;
        this.fontFamily = builder.fontFamily;
        this.gravity = builder.gravity;
        this.iconTint = builder.iconTint;
        this.shape = builder.shape;
        this.contentColor = builder.contentColor;
        this.clipToBounds = builder.clipToBounds;
        this.insets = Insets.copyOf(builder.insets);
        this.modifiers = ImmutableHashSet.copyOf(builder.modifiers);
    }

    /**
     * Starts from a builder made with argument 0, then loads this snapshot's values with copyFrom.
     */
    public StyleSnapshotBuilder toBuilder(){
        StyleSnapshotBuilder b = new StyleSnapshotBuilder(0);
        b.copyFrom(this);
        return b;
    }

    @Override public boolean equals(Object o){
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a base instance, even with
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;
        StyleSnapshot s = (StyleSnapshot) o;
        if (marginStart != s.marginStart) return false;
        if (marginTop != s.marginTop) return false;
        if (marginEnd != s.marginEnd) return false;
        if (marginBottom != s.marginBottom) return false;
        if (enabled != s.enabled) return false;
        if (cornerRadius != s.cornerRadius) return false;
        if (borderWidth != s.borderWidth) return false;
        if (visible != s.visible) return false;
        // Reference fields are compared with this side's equals, so a null here throws
        // NullPointerException rather than returning false.
        if (!colorPrimary.equals(s.colorPrimary)) return false;
        if (!colorSecondary.equals(s.colorSecondary)) return false;
        if (!colorTertiary.equals(s.colorTertiary)) return false;
        if (!colorBackground.equals(s.colorBackground)) return false;
        if (maxLines != s.maxLines) return false;
        if (!textStyle.equals(s.textStyle)) return false;
        if (gravity != s.gravity) return false;
        if (!iconTint.equals(s.iconTint)) return false;
        if (!shape.equals(s.shape)) return false;
        if (!contentColor.equals(s.contentColor)) return false;
        if (!fontFamily.equals(s.fontFamily)) return false;
        if (clipToBounds != s.clipToBounds) return false;
        // Insets are compared through InsetsEquality rather than their own equals, although
        // hashCode uses insets.hashCode.
        if (!InsetsEquality.isEqual(
            insets, s.insets)) return false;
        return modifiers.equals(s.modifiers);
    }

    /**
     * 961, 29791, 28629151 and 887503681 are 31^2, 31^3, 31^5 and 31^6. Shape is checked by equals
     * but left out of the hash, so equal snapshots still hash alike. Any null reference field
     * throws NullPointerException here.
     */
    @Override public int hashCode(){
        // the larger multipliers fold in parts of the hash that are fixed values
        int r = ((((((((marginStart + 31) * 31 + marginTop) * 31 + marginEnd) * 31 + marginBottom) * 28629151
                + (enabled ? 1 : 0)) * 31 + cornerRadius) * 31 + borderWidth) * 31 + (visible ? 1 : 0)) * 31;
        r = (colorPrimary.hashCode() + r) * 31;
        r = (colorSecondary.hashCode() + r) * 31;
        r = (colorTertiary.hashCode() + r) * 961;
        r = ((colorBackground.hashCode() + r) * 961 + maxLines) * 31;
        r = ((textStyle.hashCode() + r) * 31 + gravity) * 31;
        r = (fontFamily.hashCode() + r) * 31;
        r = ((iconTint.hashCode() + (r + 29791) * 961) * 961 + (clipToBounds ? 1 : 0)) * 31;
        r = (contentColor.hashCode() + r) * 887503681;
        r = (insets.hashCode() + r) * 31;
        return modifiers.hashCode() + r;
    }
}

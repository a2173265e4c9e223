/*
 * Sets shared home dimensions once at class load: padding 32, the modifier's spacing, and insets
 * built from 8.
 */
package unnamed;

public abstract class HomeDimens {
    public static final float defaultPadding;
    public static final float defaultSpacing;
    public static final Padding defaultInsets;

    static {
        defaultPadding = 32.0F;
        defaultSpacing = PaddingModifier.SPACING;
        defaultInsets = PaddingModifier.symmetric(8.0F, 2, 0.0F);
    }
}

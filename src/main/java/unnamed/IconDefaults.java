/*
 * Shared size constants: two corner sizes taken from CornerDefaults, a 48 by 48 icon size and a 29
 * by 29 indicator size, all fixed once during static initialisation.
 */
package unnamed;

public abstract class IconDefaults {
    public static final AbsoluteCornerSize primaryStyle = CornerDefaults.Large;
    public static final AbsoluteCornerSize secondaryStyle = CornerDefaults.Medium;
    public static final float iconWidth;
    public static final float iconHeight;
    public static final float indicatorWidth;
    public static final float indicatorHeight;

    static {
        iconWidth = 48.0f;
        iconHeight = 48.0f;
        indicatorWidth = 29.0f;
        indicatorHeight = 29.0f;
    }
}

/*
 * Builds, once at class load, a color pair of a base ARGB color and that same color at alpha 0.4.
 */
package unnamed;

public abstract class FocusColors {
    public static final ColorPair focusColor;

    static {
        long base;
        base = Objects2.fromArgb(4282550004L);
        focusColor = new ColorPair(base, ColorOps.withAlpha(0.4f, base));
    }
}

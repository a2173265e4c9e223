/*
 * Shared constants: two shapes taken from uk7, a 24 by 24 default size and 15 units of padding at
 * start and end.
 */
package unnamed;

public abstract class DimensionDefaults {
    public static final ea2 smallShape = uk7.j;
    public static final ea2 largeShape = uk7.l;
    public static final float defaultWidth;
    public static final float defaultHeight;
    public static final float contentPaddingStart;
    public static final float contentPaddingEnd;

    static {
        defaultWidth = 24.0F;
        defaultHeight = 24.0F;
        contentPaddingStart = 15.0F;
        contentPaddingEnd = 15.0F;
    }
}

/*
 * Defaults: size 64, and padding of 8 on the first two sides and ul6.c on the last two.
 */
package unnamed;

public abstract class SizeDefaults {
    public static final float defaultSize;
    public static final wu5 defaultPadding;

    static {
        defaultSize = 64.0F;
        float padding = ul6.c;
        defaultPadding = new wu5(8.0F, 8.0F, padding, padding);
    }
}

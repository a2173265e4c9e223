/*
 * Holds one static array of twelve fixed integer attribute ids, read by position.
 */
package unnamed;

public abstract class ThemeAttributes {
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130969074, 2130969075, 2130969076,
            2130969077, 2130969078, 2130969256, 2130969583, 2130969661, 2130969683};
}

/*
 * Holds six static final int arrays of attribute resource ids, each listed in ascending numeric
 * order; a styled-attribute lookup returns values at the same positions as these ids.
 */
package unnamed;

/**
 * Attribute id arrays used for styleable lookups.
 */
public abstract class StyleableAttrIds {

    public static final int[] bubbleAttrs = {
        0x010101A5, 0x0101031F, 0x01010647, 0x7F040033, 0x7F04029D,
    };

    public static final int[] gridAttrs = {
        0x7F040220, 0x7F040221, 0x7F040222, 0x7F040223, 0x7F040224,
        0x7F040225, 0x7F040226, 0x7F040227,
    };

    public static final int[] cardAttrs = {
        0x01010532, 0x01010533, 0x0101053F, 0x0101056F, 0x01010570,
        0x7F04021E, 0x7F040228, 0x7F040229, 0x7F04022A, 0x7F040536,
    };

    /**
     * Its three ids also appear in gridAttrs and cardAttrs, at different positions there.
     */
    public static final int[] cardStateAttrs = {
        0x7F040226, 0x7F040227, 0x7F040229,
    };

    public static final int[] textAttrs = {
        0x0101019D, 0x0101019E, 0x010101A1, 0x010101A2, 0x010101A3,
        0x010101A4, 0x01010201, 0x0101020B, 0x01010510, 0x01010511,
        0x01010512, 0x01010513,
    };

    public static final int[] iconAttrs = {
        0x010101A5, 0x01010514,
    };
}

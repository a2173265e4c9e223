/*
 * Shared packing constants: a base index of 0 and a mask of the low 50 bits.
 */
package unnamed;

public abstract class PackingConstants
{

    public static final int baseIndex = 0;
    /**
     * Math.min(0, 1023) is 0, so the shifted term adds nothing and the mask equals
     * 0x3ffffffffffffL.
     */
    public static final long packedMask = 0x3ffffffffffffL | (long)(Math.min(0, 1023)) << 50;


}

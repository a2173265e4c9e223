package unnamed;

/**
 * Switch map over the ordinals of an unboxed enum.
 */
public abstract class ArrayIndexMap {
    public static final int[] mapping;
    
    static {
        final int[] map = new int[HashMixer.C(3).length];
        try {
            map[0] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        mapping = map;
    }
}

package unnamed;

/**
 * Abstract holder for one shared zero-length int array.
 */
public abstract class EmptyIntArrays {
    public static final int[] EMPTY_ARRAY;

    static {
        // The instance is discarded; only its construction is needed.
        new IntCollection(0);
        EMPTY_ARRAY = new int[0];
    }
}

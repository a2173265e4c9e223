package unnamed;

/**
 * Holds a default of 0.
 */
public abstract class DefaultValues {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // reading the field makes SharedConstants initialize first
        int shared = SharedConstants.VALUE;
    }
}

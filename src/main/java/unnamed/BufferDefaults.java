package unnamed;

public abstract class BufferDefaults {
    /**
     * Shared pool built with argument 8.
     */
    public static final do9 defaultPool = new do9(8);

    static {
        // Initializes ep9 together with this class.
        int unused = ep9.a;
    }
}

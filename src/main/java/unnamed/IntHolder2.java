package unnamed;

/** Mutable int reference. */
public final class IntHolder2 implements Counter {
    /**
     * Starts at zero; callers read and write it directly.
     */
    public int value;
}

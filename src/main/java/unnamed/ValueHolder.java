package unnamed;

/**
 * Event source that also exposes a current value.
 */
public interface ValueHolder extends EventSource {
    /**
     * The current value.
     */
    Object getValue();
}

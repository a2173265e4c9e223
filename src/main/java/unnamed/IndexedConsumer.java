package unnamed;

/** An operation that accepts an index and a value and returns no result. */
public interface IndexedConsumer {

    /**
     * index comes first, then the value at that index.
     */
    void accept(int index, Object value);
}

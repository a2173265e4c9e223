/*
 * Callback that accepts a single untyped value.
 */
package unnamed;

public interface ValueConsumer {
    void invoke(Object obj);
}

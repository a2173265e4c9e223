/*
 * Pairs a data descriptor with operations that encode and decode values.
 */
package unnamed;

public interface ValueSerializer {
    DataDescriptor getDescriptor();

    void encode(Encoder encoder, Object obj);

    Object decode(Decoder decoder);
}

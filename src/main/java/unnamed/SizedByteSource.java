package unnamed;

/**
 * A {@link ByteInput} that can report its length in bytes.
 */
public interface SizedByteSource extends ByteInput {

    /** Returns the length of this source in bytes. */
    int getByteLength();

}

package unnamed;

/**
 * Produces bytes from a region of a byte array.
 */
public interface ByteCopier {

    /**
     * Returns bytes for the given region of {@code buffer}.
     *
     * @param buffer The source array.
     * @param offset The offset within the buffer to start at.
     * @param size   The number of bytes in the region.
     * @return The resulting bytes.
     */
    byte[] copyFrom(byte[] buffer, int offset, int size);
}

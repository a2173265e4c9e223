/*
 * ByteArrayOutputStream that exposes its internal buffer and can zero it. The kind set at
 * construction changes only reset: kind 3 also zeroes the buffer after the normal reset. The
 * capacity constructor sets kind 1; the other constructor takes kind from its int.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public final class ResettableByteStream extends ByteArrayOutputStream {
    public final int kind;

    public ResettableByteStream(int size) {
        super(size);
        this.kind = 1;
    }

    /**
     * The byte argument is not stored; super() gives the default initial capacity.
     */
    public ResettableByteStream(byte b, int i) {
        this.kind = i;
    }

    public void wipe() {
        // Zeroes the whole backing array, including slots past size(), but leaves the count
        // unchanged.
        Arrays.fill(this.buf, (byte) 0);
    }

    public void copyInto(int offset, byte[] dest) {
        // Copies size() bytes; dest needs that much room from offset, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(this.buf, 0, dest, offset, size());
    }

    public byte[] buffer() {
        // Every kind returns the live internal array, which can be longer than size().
        switch (this.kind) {
            case 0:
                return this.buf;
            case 1:
                return this.buf;
            default:
                return this.buf;
        }
    }

    @Override
    public void reset() {
        int i = this.kind;
        // super.reset only sets the count to 0; old bytes stay in the array unless kind 3
        // overwrites them below.
        super.reset();
        switch (i) {
            case 3:
                byte[] buffer = this.buf;
                if (buffer != null) {
                    Arrays.fill(buffer, (byte) 0);
                    return;
                }
                return;
            default:
                return;
        }
    }
}

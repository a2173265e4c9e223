/*
 * Byte source that writes a held array, together with a stored byte count, to a BufferSink.
 */
package unnamed;

public final class ByteArrayContent extends ByteSource3 {

    public final byte[] data;
    public final int length;

    public ByteArrayContent(int i, byte[] bArr) {
        this.length = i;
        this.data = bArr;
    }

    @Override
    public final long length() {
        // Returns the stored count widened to long, not data.length; the same count is handed to
        // writeAt.
        return ((long) this.length);
    }

    @Override
    public final MediaType timeout() {
        // No MediaType is reported for this content.
        return null;
    }

    @Override
    public final void write(BufferSink bufferVar) {
        bufferVar.writeAt(this.length, this.data);
    }
}

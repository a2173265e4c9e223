/*
 * Extractor output that keeps nothing: format and sample metadata calls do nothing, parsed bytes
 * are skipped past, and sample data read from a source lands in a reusable 4096-byte scratch
 * buffer that each read overwrites.
 */
package unnamed;

public final class ByteStreamExtractor implements ExtractorOutput2 {
    public final byte[] buffer = new byte[4096];

    @Override
    public final void setFormat(AudioFormat format) {
    }

    @Override
    public final void commitSample(long value, int first, int second, int third, ByteKey byteKey) {
    }

    @Override
    public final void consumeBytes(ParsableByteArray parsableByteArray, int length, int unused) {
        parsableByteArray.skipBytes(length);
    }

    @Override
    public final int readSamples(DataSource dataSource, int length, boolean allowEnd) {
        // Capping the request at the buffer length keeps the read inside the array; e.g. a
        // 10000-byte request reads at most 4096 bytes and returns that count.
        int read = dataSource.read(this.buffer, 0, Math.min(4096, length));
        if (read != -1) {
            return read;
        }
        // End of input is only acceptable when the caller allows it.
        if (allowEnd) {
            return -1;
        }
        CoroutineErrors.throwError();
        return 0;
    }
}

/*
 * Reads a whole input stream into one byte array. It fills a queue of growing chunks, then copies
 * them into a single array of the exact total length.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    /**
     * Joins the queued chunks in order into an array of totalLength. For example, with chunks of
     * 128 and 512 bytes and a total of 300, it copies all 128 bytes of the first chunk, then 172
     * bytes of the second.
     */
    public static byte[] concatChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) chunks.remove();
            int min = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, min);
            remaining -= min;
        }
        return result;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        byte[] result;
        ArrayDeque chunks = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes. Later chunks grow to 512, 2048
        // and 8192, and after that each one doubles.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            chunks.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    // The partly filled last chunk stays queued, and concatChunks trims it using
                    // total.
                    return concatChunks(chunks, total);
                }
                offset += read;
                total += read;
            }
            // Each following chunk is larger than the previous one
            bufferSize = Casts.toIntSaturated(bufferSize * (bufferSize < 4096 ? 4L : 2L));
        }
        // Once the cap is reached, one extra read tells a stream that ended exactly there from one
        // that is too large.
        if (inputStream.read() == -1) {
            result = concatChunks(chunks, 2147483639);
        } else {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return result;
    }

    static {
        new ByteStreamsInit();
    }
}

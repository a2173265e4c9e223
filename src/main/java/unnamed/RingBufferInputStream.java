/*
 * Streams one entry's bytes out of a ring-buffered file. Reading starts 4 bytes past the entry
 * position and stops after the entry's length. Every new position passes through wrap, so reads
 * continue from the buffer's start when they run past its end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class RingBufferInputStream extends InputStream {
  public int remaining;
  public int readPos;
  public final RingBuffer queue;
  public RingBufferInputStream(RingBuffer queue, RingEntry queueElement) {
    this.queue = queue;
    readPos = queue.wrap(queueElement.position + 4);
    remaining = queueElement.length;
  }

  @Override
  public final int read(byte[] b, int off, int len) throws IOException {
    if (b == null) {
      HttpConfig.reject("buffer");
      return 0;
    }
    // OR-ing off and len detects either one being negative in a single test.
    if ((off | len) < 0 || len > b.length - off) {
      throw new ArrayIndexOutOfBoundsException();
    }
    if (remaining <= 0) {
      return -1;
    }
    // Caps the read at the bytes left in the entry, so a read never crosses into the next entry.
    int readSoFar = len > remaining ? remaining : len;
    queue.readAt(readPos, off, readSoFar, b);
    readPos = queue.wrap(readPos + readSoFar);
    remaining -= readSoFar;
    return readSoFar;
  }
  @Override
  public final int read() throws IOException {
    RandomAccessFile local = queue.file;
    if (remaining == 0) {
      return -1;
    }
    // The single-byte path seeks and reads the file directly instead of going through readAt.
    local.seek(readPos);
    int readByte = local.read();
    readPos = queue.wrap(readPos + 1);
    remaining--;
    return readByte;
  }
}

/*
 * Wraps an upstream DataSource and splits its stream into chunks of chunkSize bytes. Before each
 * chunk it reads a padded side block, strips its trailing zeros and writes it as one sample to the
 * tracker's extractor output. read gives the caller bytes only from chunk bodies and counts them
 * down in remaining. When remaining reaches zero, the next call first consumes the header and its
 * block. Response headers, the URI and transfer listeners pass through to upstream.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class PaddedDataSource implements DataSource2 {

  public final  DataSource2 upstream;
  public final int chunkSize;
  public final TimestampTracker trackOutput;
  public final byte[] scratch;
  /**
   * Bytes left in the current chunk. It starts at chunkSize, so the first chunk is read with no
   * header before it.
   */
  public int remaining;

  public PaddedDataSource(DataSource2 dataSource , int chunkSize ,
    TimestampTracker trackOutput
  ) {
    // chunkSize must be positive, or checkArgument rejects it.
    MathUtils.checkArgument(chunkSize > 0);
    this.upstream = dataSource;
    this.chunkSize = chunkSize;
    this.trackOutput = trackOutput;
    this.scratch = new byte[1];
      this.remaining = chunkSize;
  }

  @Override
  public final long open(DataSpec dataSpec) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void close() {
    throw new UnsupportedOperationException();
  }

    @Override
  public final Map getResponseHeaders() {
    return this.upstream.getResponseHeaders();
  }

  @Override
  public final Uri getUri() {
    return this.upstream.getUri();
  }

  @Override
  public final void addTransferListener(TransferListener listener) {
    listener.getClass();
    this.upstream.addTransferListener(listener);
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) {
    DataSource upstream = this.upstream;
    if (this.remaining == 0) {
        int position = 0;
        if (upstream.read(this.scratch, 0, 1) == -1) {
            return -1;
        }
        // A one-byte header gives the size, in 16-byte units, of a zero-padded block read before each chunk.
        int blockLength = (this.scratch[0] & 255) << 4;
        if (blockLength != 0) {
          byte[] block = new byte[blockLength];
          int bytesToRead = blockLength;
          // Loops because upstream may return fewer bytes than requested; reaching end of stream
          // in the middle of a block returns -1.
          while (bytesToRead > 0) {
            int read = upstream.read(block, position, bytesToRead);
            if (read == -1) {
              return -1;
            }
            position += read;
            bytesToRead -= read;
          }
          // Trailing zero padding is trimmed. A header value of 2 gives a 32-byte block; if its
          // last 20 bytes are zero, the sample is 12 bytes. An all-zero block produces no sample.
          while (blockLength > 0 && block[blockLength - 1] == 0) {
            blockLength--;
          }
          if (blockLength > 0) {
              ParsableByteArray sample = new ParsableByteArray(block, blockLength);
              TimestampTracker tracker = this.trackOutput;
              // Before the first sample, the tracker's last timestamp is used as is. After that,
              // the later of the clock reading and the last timestamp is used.
              long timestamp = !tracker.hasStarted
                      ? tracker.lastTimestamp
                      : Math.max(tracker.clock.elapsed(true), tracker.lastTimestamp);
            int readSize = sample.readSize();
            ExtractorOutput2 extractorOutput = tracker.output;
            extractorOutput.getClass();
            extractorOutput.sampleData(readSize, sample);
            extractorOutput.sampleMetadata(timestamp, 1, readSize, 0, null);
            // Marks the tracker started, so later samples take their timestamp from the clock.
            tracker.hasStarted = true;
          }
        }
        this.remaining = this.chunkSize;
    }
      // Never reads past the chunk boundary: with 5 bytes left and a length of 100, only 5 are
      // requested.
      int read = upstream.read(buffer, offset, Math.min(this.remaining, length));
    if (read != -1) {
      this.remaining -= read;
    }
    return read;
  }
}

package unnamed;

import java.io.Closeable;

/**
 * A closeable source that reads bytes into a {@link Buffer2}.
 */
public interface ByteSource extends Closeable {

  long read(Buffer2 source, long byteCount);

  /** Returns the {@link ll8} used by this source. */
  ll8 timeout();
}

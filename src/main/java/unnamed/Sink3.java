/*
 * Closeable, flushable byte sink with counted writes and a timeout policy.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink3 extends Closeable, Flushable {
  void write(Buffer2 source, long byteCount);

  @Override
  void flush();

  TimeoutPolicy timeout();

  @Override
  void close();
}

/*
 * Caches the main looper thread's id at class load, using -1 if that lookup throws.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThread {
  public static final long mainThreadId;
  static {
    long result;
      try { result = Looper.getMainLooper().getThread().getId(); }
      catch (Exception ignored) { result = -1L; }
    mainThreadId = result;
  }
}

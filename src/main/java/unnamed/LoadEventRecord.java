/*
 * The constructor accepts request, uri, string map and timings but stores none of them; only a
 * shared static id counter exists.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadEventRecord {
    public static final AtomicLong idCounter = new AtomicLong();

    public LoadEventRecord(RequestSpec requestSpec, Uri uri, Map<String, String> map, long startTimeMs, long durationMs) {}
}

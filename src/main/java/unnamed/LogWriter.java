/*
 * Single-method sink taking a tag, an int level, an error, a byte payload and a map of extras.
 */
package unnamed;

import java.util.Map;

public interface LogWriter {
    void log(String tag, int level, Throwable error, byte[] payload, Map extras);
}

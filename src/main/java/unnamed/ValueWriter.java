/*
 * Writes strings and booleans, each call returning a ValueWriter for chaining.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {

    ValueWriter writeString(String str) throws IOException;

    ValueWriter writeBoolean(boolean value) throws IOException;
}

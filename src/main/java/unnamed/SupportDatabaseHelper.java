/*
 * Opens a named SQL database for reading or writing, with a write-ahead-logging toggle; close
 * releases it.
 */
package unnamed;

import java.io.Closeable;

public interface SupportDatabaseHelper extends Closeable {
    String getDatabaseName();

    SqlDatabase getReadableDatabase();

    SqlDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}

/*
 * Prepared SQL statement with positional binds, row stepping and per-column reads, closable as an
 * AutoCloseable resource.
 */
package unnamed;

public interface SqlStatement extends AutoCloseable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    /**
     * Reads column 0 as a long and treats any nonzero value as true, so 0 gives false and -1 gives
     * true.
     */
    default boolean getBoolean() {
        return getLong(0) != 0;
    }

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    String getString(int index);

    boolean isNull(int index);

    boolean step();

    void reset();
}

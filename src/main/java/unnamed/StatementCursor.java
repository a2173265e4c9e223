/*
 * Runs a compiled statement as a cursor that never yields rows: step executes the statement once
 * per call and always returns false, column accessors after the close check report "no row", and
 * the column count is 0. Bind calls are forwarded to the compiled statement after checking the
 * cursor is open. close closes the statement before marking the cursor closed.
 */
package unnamed;

import java.io.IOException;

/** Compiled statement cursor. */
public final class StatementCursor extends Cursor2 {
    public final StatementHandle statement;

    public StatementCursor(SqlDatabase db, String sql) {
        super(db, sql);
        this.statement = db.compileStatement(sql);
    }

    @Override
    public int getColumnCount() {
        throwIfClosed();
        return 0;
    }

    @Override
    public String getColumnName(int columnIndex) {
        throwIfClosed();
        Errors2.throwError(21, "no row");
        throw null;
    }

    @Override
    public String getString(int columnIndex) {
        throwIfClosed();
        Errors2.throwError(21, "no row");
        throw null;
    }

    @Override
    public long getLong(int columnIndex) {
        throwIfClosed();
        Errors2.throwError(21, "no row");
        throw null;
    }

    @Override
    public boolean isNull(int columnIndex) {
        throwIfClosed();
        Errors2.throwError(21, "no row");
        throw null;
    }

    @Override
    public void reset() {}

    @Override
    public boolean step() {
        throwIfClosed();
        // Returning false after executing tells callers that no result row is available.
        statement.delegate.execute();
        return false;
    }

    @Override
    public void bindLong(int paramIndex, long value) {
        throwIfClosed();
        statement.bindLong(paramIndex, value);
    }

    @Override
    public void bindDouble(int paramIndex, double value) {
        throwIfClosed();
        statement.bindDouble(paramIndex, value);
    }

    @Override
    public void bindString(int paramIndex, String value) {
        throwIfClosed();
        statement.bindString(paramIndex, value);
    }

    @Override
    public void bindBlob(int paramIndex, byte[] value) {
        throwIfClosed();
        statement.bindBlob(paramIndex, value);
    }

    @Override
    public void bindNull(int paramIndex) {
        throwIfClosed();
        statement.bindNull(paramIndex);
    }

    @Override
    public void close() throws IOException {
        statement.close();
        closed = true;
    }
}

/*
 * Declares what a database handle offers: transaction control, raw and parameterised SQL,
 * statement compilation, updates and cursor queries. As a Closeable it can be released with close
 * or try-with-resources.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

/**
 * Database handle: transactions, raw SQL, compiled statements and cursor queries.
 */
public interface SqlDatabase extends Closeable {
    void beginTransaction();

    boolean inTransaction();

    boolean isWriteAheadLoggingEnabled();

    /**
     * Takes only values and where-arguments; no table name or where clause is passed.
     */
    int update(ContentValues values, Object[] whereArgs);

    Cursor query(SqlQuery query);

    void execSQL(String sql);

    void setTransactionSuccessful();

    void execSQL(String sql, Object[] bindArgs);

    String getPath();

    void beginTransactionNonExclusive();

    boolean isOpen();

    void endTransaction();

    void beginTransactionReadOnly();

    SqlStatement compileStatement(String sql);

    /**
     * Overload whose bind arguments fill placeholders in sql.
     */
    Cursor query(String sql, Object[] bindArgs);

    Cursor query(String sql);
}

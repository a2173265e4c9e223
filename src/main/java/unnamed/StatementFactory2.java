/*
 * Statement factory over an SqlDatabase that picks a statement kind from the leading keyword of
 * the SQL text and closes the database when it is closed.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class StatementFactory2 implements StatementFactory {
    public final SqlDatabase delegate;

    public StatementFactory2(SqlDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final SqlStatement prepare(String sql) {
        SqlDatabase delegate = this.delegate;
        String trimmed = StringExtensions.trim(sql).toString();
        // Text shorter than 3 characters after trimming always gets a plain statement.
        if (trimmed.length() >= 3) {
            // Locale.ROOT keeps the upper-casing independent of the device locale; for example, "
            // select 1" yields SEL.
            String prefix = trimmed.substring(0, 3).toUpperCase(Locale.ROOT);
            // Statements starting with PRA, SEL or WIT get empty argument arrays.
            if (prefix.equals("PRA") || prefix.equals("SEL") || prefix.equals("WIT")) {
                // The statement keeps the untrimmed SQL.
                ArgsStatement statement = new ArgsStatement(delegate, sql);
                statement.intArgs = new int[0];
                statement.longArgs = new long[0];
                statement.doubleArgs = new double[0];
                statement.stringArgs = new String[0];
                statement.blobArgs = new byte[0][];
                return statement;
            }
        }
        return new PlainStatement(delegate, sql);
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }
}

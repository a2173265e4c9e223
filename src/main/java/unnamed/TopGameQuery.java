/*
 * Runs one SQL query that finds the shortcut with the most play time inside a time window. It
 * returns that shortcut as a TopGameRow, or null when no session overlaps the window.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.PlaySessionDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.TopGameRow;

public final class TopGameQuery implements UnaryCallback {
    public final long windowEndMillis;
    public final long windowStartMillis;
    public final PlaySessionDao_Impl dao;

    public TopGameQuery(long windowEndMillis, long windowStartMillis, PlaySessionDao_Impl dao) {
        this.windowEndMillis = windowEndMillis;
        this.windowStartMillis = windowStartMillis;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            final StatementFactory stmt = (StatementFactory) p0;
            // Each session is clipped to the window before summing. With a window of 100 to 200, a
            // session from 50 to 150 adds 150 - 100 = 50. Equal totals go to the lower
            // shortcut_id.
            final String sql = "SELECT shortcut_id AS id, SUM(MIN(end_millis, ?) - MAX(start_millis, ?)) AS millis" + " FROM play_sessions" + " WHERE start_millis < ? AND end_millis > ? AND end_millis > start_millis" + " GROUP BY shortcut_id" + " ORDER BY millis DESC, shortcut_id ASC" + " LIMIT 1";
            final SqlStatement _stmt = stmt.prepare(sql);
            try {
                // The binding order follows the placeholders: the window end goes to MIN and to
                // start_millis < ?, and the window start goes to MAX and to end_millis > ?.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, windowEndMillis);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, windowStartMillis);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, windowEndMillis);
                _argIndex = 4;
                _stmt.bindLong(_argIndex, windowStartMillis);
                final TopGameRow _result;
                // Only the first row is read. LIMIT 1 means there is at most one.
                if (_stmt.hasRow()) {
                    _result = new TopGameRow(_stmt.getString(0), _stmt.getLong(1), null);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // The statement is closed even when binding or reading throws.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

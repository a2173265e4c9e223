/*
 * Counts shortcuts of type 'Retro' on one platform that pass four filters: hidden, unplayed,
 * search substring and last-played window. It runs one prepared statement on the connection passed
 * to invoke. The statement is closed whether binding or stepping succeeds or fails, and the count
 * comes back as an Integer.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.BrowseDao_Impl;

public final class ShortcutCountQuery implements Function1 {
    public final BrowseDao_Impl dao;
    public final boolean includeHidden;
    public final long lastPlayedFrom;
    public final boolean onlyUnplayed;
    public final String platformId;
    public final String searchKey;

    public ShortcutCountQuery(BrowseDao_Impl browseDao_Impl, String str, boolean z, boolean z2, String str2, long j) {
        this.dao = browseDao_Impl;
        this.platformId = str;
        this.includeHidden = z;
        this.onlyUnplayed = z2;
        this.searchKey = str2;
        this.lastPlayedFrom = j;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String str = this.platformId;
            // The flags are bound as 0 or 1 because the SQL compares them with = 1 and = 0 to
            // switch each filter off.
            int i = this.includeHidden ? 1 : 0;
            int i2 = this.onlyUnplayed ? 1 : 0;
            String str2 = this.searchKey;
            long j = this.lastPlayedFrom;
            SQLiteConnection connection = (SQLiteConnection) obj;
            // The unary plus on s.type keeps SQLite from using an index on that column. The window
            // works like this: with from <= 0 it drops only rows whose last_played is below from,
            // and keeps shortcuts that have no metadata row. With from > 0 it needs a metadata
            // last_played of at least from. For example, from = 0 excludes negative timestamps,
            // while from = 1000 keeps only rows played at 1000 or later.
            SQLiteStatement prepare = connection.prepare("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END)");
            int count;
            try {
                prepare.bindText(1, str);
                prepare.bindLong(2, i);
                prepare.bindLong(3, i2);
                // Parameters 4 and 5 both carry the search key: one tests for '' so that an empty
                // key matches everything, and the other feeds instr.
                prepare.bindText(4, str2);
                prepare.bindText(5, str2);
                // Parameters 6 to 11 alternate between the window start and Long.MAX_VALUE, so the
                // window never has an upper limit.
                prepare.bindLong(6, j);
                prepare.bindLong(7, Long.MAX_VALUE);
                prepare.bindLong(8, j);
                prepare.bindLong(9, Long.MAX_VALUE);
                prepare.bindLong(10, j);
                prepare.bindLong(11, Long.MAX_VALUE);
                // COUNT(*) always yields one row; the 0 fallback applies only if step returns no
                // row.
                count = prepare.step() ? (int) prepare.getLong(0) : 0;
            } finally {
                // Closing in finally releases the statement even when a bind or the step throws,
                // before the error leaves this method.
                prepare.close();
            }
            return Integer.valueOf(count);
        } catch (Throwable throwable) {
            // Any failure, checked ones included, is rethrown unchanged because invoke cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

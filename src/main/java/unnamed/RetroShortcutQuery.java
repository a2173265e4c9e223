/*
 * Runs one paged SQLite query listing ids of Retro-type shortcuts that have a title key, filtered
 * by hidden state, play state, a search substring, remote-folder membership and a last-played
 * window. The object holds every filter value; invoke takes the connection, prepares the
 * statement, binds fourteen parameters, turns each row's id text into a ShortcutId and closes the
 * statement. The variant picks one of two statements differing only in ORDER BY, and any failure
 * is rethrown unchanged.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.shortcuts.data.db.BrowseDao_Impl;

import java.util.ArrayList;

public final class RetroShortcutQuery implements UnaryFunction {
    /**
     * 0 sorts by title key then rowid; any other value sorts by rowid alone.
     */
    public final int variant;
    public final BrowseDao_Impl dao;
    public final boolean excludePlayed;
    public final boolean includeHidden;
    /**
     * Three-way remote-folder filter bound twice: 1 keeps all rows, 0 keeps rows whose platform id
     * lacks the folder_remote_ prefix, and any other value keeps only rows with it.
     */
    public final int limit;
    public final long minLastPlayedEpochMs;
    public final int pageOffset;
    public final int pageSize;
    public final String query;

    public RetroShortcutQuery(boolean includeHidden, boolean excludePlayed, String query, int limit, long minLastPlayedEpochMs, int pageSize, int pageOffset, BrowseDao_Impl dao, int variant) {
        this.variant = variant;
        this.includeHidden = includeHidden;
        this.excludePlayed = excludePlayed;
        this.query = query;
        this.limit = limit;
        this.minLastPlayedEpochMs = minLastPlayedEpochMs;
        this.pageSize = pageSize;
        this.pageOffset = pageOffset;
        this.dao = dao;
    }

    /**
     * connection must be a StatementFactory; the result lists ShortcutIds in query order and is
     * empty when nothing matches.
     */
    @Override
    public final Object invoke(Object connection) {
        try {
            int variant = this.variant;
            BrowseDao_Impl dao = this.dao;
            int pageOffset = this.pageOffset;
            int pageSize = this.pageSize;
            long minLastPlayedEpochMs = this.minLastPlayedEpochMs;
            int limit = this.limit;
            String query = this.query;
            boolean excludePlayed = this.excludePlayed;
            boolean includeHidden = this.includeHidden;
            switch (variant) {
                case 0: {
                    StatementFactory statementFactory = (StatementFactory) connection;
                    statementFactory.getClass();
                    // The unary plus on s.type stops SQLite using an index for that term. Platform
                    // ids from 'folder_remote_' up to but excluding 'folder_remote`' are exactly
                    // those starting with 'folder_remote_', as the backtick is the character right
                    // after the underscore.
                    SqlStatement prepare = statementFactory.prepare("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) ORDER BY s.title_key, s.rowid LIMIT ? OFFSET ?");
                    try {
                        // With includeHidden true hidden rows stay; with excludePlayed true only
                        // rows with last_played 0 or NULL, or with no metadata row, survive.
                        prepare.bindLong(1, includeHidden ? 1L : 0L);
                        long excludePlayedFlag = excludePlayed ? 1L : 0L;
                        prepare.bindLong(2, excludePlayedFlag);
                        // One query fills both slots, so an empty query matches every row and any
                        // other keeps rows whose search_key contains it.
                        prepare.bindString(3, query);
                        prepare.bindString(4, query);
                        prepare.bindLong(5, limit);
                        prepare.bindLong(6, limit);
                        // Slot 7 is 0, so the CASE takes its first branch whenever
                        // minLastPlayedEpochMs is at least 0: with 1000, rows whose last_played
                        // lies outside 0..1000 drop and rows without metadata stay. A negative
                        // value reaches BETWEEN 0 AND that negative number, which no row meets.
                        prepare.bindLong(7, 0L);
                        prepare.bindLong(8, minLastPlayedEpochMs);
                        prepare.bindLong(9, 0L);
                        prepare.bindLong(10, minLastPlayedEpochMs);
                        prepare.bindLong(11, 0L);
                        prepare.bindLong(12, minLastPlayedEpochMs);
                        // pageSize 20 with pageOffset 40 returns matching rows 41 through 60.
                        prepare.bindLong(13, pageSize);
                        prepare.bindLong(14, pageOffset);
                        ArrayList arrayList = new ArrayList();
                        while (prepare.step()) {
                            String text = prepare.getText(0);
                            // These getClass calls act as null checks, so a NULL id raises
                            // NullPointerException before ShortcutId.of.
                            dao.__converters.getClass();
                            text.getClass();
                            arrayList.add(ShortcutId.of(text));
                        }
                        return arrayList;
                    } finally {
                        // Closes the prepared statement even when binding or stepping throws.
                        prepare.close();
                    }
                }
                default: {
                    StatementFactory statementFactory = (StatementFactory) connection;
                    statementFactory.getClass();
                    // Identical filters and bindings to variant 0; only the ORDER BY drops
                    // title_key, so pages follow rowid order.
                    SqlStatement prepare = statementFactory.prepare("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) ORDER BY s.rowid LIMIT ? OFFSET ?");
                    try {
                        prepare.bindLong(1, includeHidden ? 1L : 0L);
                        long excludePlayedFlag = excludePlayed ? 1L : 0L;
                        prepare.bindLong(2, excludePlayedFlag);
                        prepare.bindString(3, query);
                        prepare.bindString(4, query);
                        prepare.bindLong(5, limit);
                        prepare.bindLong(6, limit);
                        prepare.bindLong(7, 0L);
                        prepare.bindLong(8, minLastPlayedEpochMs);
                        prepare.bindLong(9, 0L);
                        prepare.bindLong(10, minLastPlayedEpochMs);
                        prepare.bindLong(11, 0L);
                        prepare.bindLong(12, minLastPlayedEpochMs);
                        prepare.bindLong(13, pageSize);
                        prepare.bindLong(14, pageOffset);
                        ArrayList arrayList = new ArrayList();
                        while (prepare.step()) {
                            String text = prepare.getText(0);
                            dao.__converters.getClass();
                            text.getClass();
                            arrayList.add(ShortcutId.of(text));
                        }
                        return arrayList;
                    } finally {
                        prepare.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones too, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

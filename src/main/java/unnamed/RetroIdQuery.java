/*
 * Reads one page of rows whose id has a legacy retro form and returns them as LegacyIdRow objects.
 * Mode 0 reads retro_cache, and any other mode reads shortcuts rows of type 'Retro'. Paging is by
 * rowid: only rows after start come back, in rowid order, at most limit of them. The last rowid of
 * one page can therefore serve as start for the next.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.LegacyIdRow;
import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao_Impl;

import java.util.ArrayList;

public final class RetroIdQuery implements UnaryCallback {
    public final int mode;
    public final long $start;
    public final int $limit;
    public final RetroIdDao_Impl this$0;

    public RetroIdQuery(long start, int limit, RetroIdDao_Impl dao, int mode) {
        this.mode = mode;
        this.$start = start;
        this.$limit = limit;
        this.this$0 = dao;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            int mode = this.mode;
            RetroIdDao_Impl dao = this.this$0;
            int limit = this.$limit;
            long start = this.$start;
            DbConnection connection = (DbConnection) _connection;
            switch (mode) {
                case 0: {
                    // The filter keeps ids that start with retro_, have an optional dash as the
                    // seventh character, and then only digits. The length bounds allow 1 to 10
                    // digits. For example, retro_42 (length 8, digits from position 7) and
                    // retro_-42 (length 9, digits from position 8) match, while retro_4a and
                    // retro_ do not.
                    DbStatement statement = connection.prepare("SELECT rowid AS rowid, id AS id FROM retro_cache WHERE rowid > ? AND id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*' ORDER BY rowid LIMIT ?");
                    ArrayList<LegacyIdRow> rows;
                    try {
                        // Parameters are 1-based: parameter 1 is the lower rowid bound and
                        // parameter 2 is the LIMIT.
                        statement.bindLong(1, start);
                        statement.bindLong(2, limit);
                        rows = new ArrayList<>();
                        while (statement.step()) {
                            long rowId = statement.getLong(0);
                            String legacyId = statement.getText(1);
                            dao.__converters.getClass();
                            // The third value of each row is always null here.
                            rows.add(new LegacyIdRow(rowId, legacyId, null));
                        }
                    } finally {
                        // Closing in finally releases the statement even when a bind, step or read
                        // throws.
                        statement.close();
                    }
                    return rows;
                }
                default: {
                    DbStatement statement = connection.prepare("SELECT rowid AS rowid, id AS id FROM shortcuts WHERE rowid > ? AND type = 'Retro' AND id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*' ORDER BY rowid LIMIT ?");
                    ArrayList<LegacyIdRow> rows;
                    try {
                        statement.bindLong(1, start);
                        statement.bindLong(2, limit);
                        rows = new ArrayList<>();
                        while (statement.step()) {
                            long rowId = statement.getLong(0);
                            String legacyId = statement.getText(1);
                            dao.__converters.getClass();
                            rows.add(new LegacyIdRow(rowId, legacyId, null));
                        }
                    } finally {
                        statement.close();
                    }
                    return rows;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

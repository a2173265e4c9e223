/*
 * Runs one of two prepared SQLite queries on the statement factory passed to invoke, chosen by
 * queryType, which each constructor fixes. The (String, dao) constructor sets type 0: it counts
 * 'Retro' shortcuts, either for one platform id or across all platforms. The (dao, String)
 * constructor sets type 1: it loads one shortcut row, joined with its metadata, into a
 * BrowseTarget. Each statement is stepped once and closed in a finally block, and any throwable is
 * rethrown unwrapped.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.BrowseDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.BrowseTarget;
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters;

public final class BrowseQuery2 implements Action1 {
    /**
     * A value of 0 selects the count query, and any other value selects the single-row lookup;
     * only the two constructors set it.
     */
    public final int queryType;
    public final BrowseDao_Impl dao;
    public final String id;

    public BrowseQuery2(BrowseDao_Impl dao, String str) {
        this.queryType = 1;
        this.dao = dao;
        this.id = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            StatementFactory statementFactory = (StatementFactory) obj;
            switch (this.queryType) {
                case 0: {
                    RoomConverters roomConverters = this.dao.converters;
                    statementFactory.getClass();
                    // The same id is bound to all three placeholders. When it is null, the
                    // platform test passes for every row, and rows whose platform_id starts with
                    // 'folder_remote_' are excluded, since '`' directly follows '_' in character
                    // order. When it is non-null, only that platform counts and the exclusion is
                    // skipped.
                    SqlStatement prepare = statementFactory.prepare("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND (? IS NULL OR s.platform_id = ?) AND (? IS NOT NULL OR (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`')))");
                    int r1;
                    try {
                        String str = this.id;
                        if (str == null) {
                            prepare.bindNull(1);
                        } else {
                            roomConverters.getClass();
                            prepare.bindString(1, str);
                        }
                        String str2 = this.id;
                        if (str2 == null) {
                            prepare.bindNull(2);
                        } else {
                            roomConverters.getClass();
                            prepare.bindString(2, str2);
                        }
                        String str3 = this.id;
                        String platformArg = str3 != null ? str3 : null;
                        if (platformArg == null) {
                            prepare.bindNull(3);
                        } else {
                            roomConverters.getClass();
                            prepare.bindString(3, platformArg);
                        }
                        // When the query returns no row the count falls back to 0, and the long
                        // result is narrowed to int.
                        r1 = prepare.step() ? (int) prepare.getLong(0) : 0;
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        prepare.close();
                    }
                    return Integer.valueOf(r1);
                }
                default: {
                    statementFactory.getClass();
                    SqlStatement prepare = statementFactory.prepare("SELECT s.rowid AS row_id, s.title_key, s.search_key, s.platform_id, s.type, COALESCE(m.hidden, 0) AS hidden, COALESCE(m.last_played, 0) AS last_played FROM shortcuts s LEFT JOIN metadata m ON m.id = s.id WHERE s.id = ?");
                    BrowseTarget browseTarget = null;
                    try {
                        this.dao.converters.getClass();
                        // This path binds the id without a null check, unlike the count path.
                        prepare.bindString(1, this.id);
                        // When no shortcut has this id, browseTarget stays null and null is
                        // returned.
                        if (prepare.step()) {
                            long j = prepare.getLong(0);
                            String string = prepare.isNull(1) ? null : prepare.getString(1);
                            String string2 = prepare.isNull(2) ? null : prepare.getString(2);
                            String string3 = prepare.isNull(3) ? null : prepare.getString(3);
                            String platformId = string3 == null ? null : string3;
                            // Columns 1 to 3 may be null, and column 4 is decoded into an entity
                            // type. Because of the COALESCE in the query, a shortcut with no
                            // metadata row comes out not hidden, with last_played 0.
                            browseTarget = new BrowseTarget(j, string, string2, platformId, RoomConverters.decodeEntityType(prepare.getString(4)), ((int) prepare.getLong(5)) != 0, prepare.getLong(6), null);
                        }
                    } finally {
                        prepare.close();
                    }
                    return browseTarget;
                }
            }
        } catch (Throwable th) {
            // Checked exceptions from the statement layer pass through unwrapped, because rethrow
            // hides them from the compiler.
            throw rethrow(th);
        }
    }

    public BrowseQuery2(String str, BrowseDao_Impl browseDao_Impl) {
        this.queryType = 0;
        this.id = str;
        this.dao = browseDao_Impl;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs one page of a filtered query for Retro shortcut ids on one platform, using the connection
 * passed to invoke. It returns the matching ids as ShortcutId values. Both kinds bind the same
 * thirteen parameters from the captured filters; kind 0 orders the page by rowid, and any other
 * kind orders by title_key, then rowid. The prepared statement is closed on every path, and any
 * failure, checked or not, is rethrown unchanged.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.shortcuts.data.db.BrowseDao_Impl;

import java.util.ArrayList;

public final class RetroShortcutIdQuery implements UnaryCallback {
    public final int kind;
    public final BrowseDao_Impl this$0;
    public final String $platformId;
    public final boolean $includeFavorites;
    public final boolean $includeHidden;
    public final String $searchKey;
    public final long $cutoffTime;
    public final int $limit;
    public final int $offset;

    public RetroShortcutIdQuery(BrowseDao_Impl browseDao_Impl, String str, boolean z, boolean z2, String str2, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.this$0 = browseDao_Impl;
        this.$platformId = str;
        this.$includeFavorites = z;
        this.$includeHidden = z2;
        this.$searchKey = str2;
        this.$cutoffTime = j;
        this.$limit = i;
        this.$offset = i2;
    }

    /**
     * Throws the given throwable as it is. At the call site T is inferred as RuntimeException, so
     * checked exceptions pass without wrapping or a throws clause. It never returns; the caller's
     * throw only satisfies flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                try {
                    StatementFactory _connection = (StatementFactory) obj;
                    _connection.getClass();
                    // Parameter 2 comes from $includeFavorites: at 1 it keeps shortcuts whose
                    // metadata has hidden = 1, at 0 it drops them. Parameter 3 comes from
                    // $includeHidden: at 1 it drops every shortcut whose metadata last_played is
                    // nonzero, at 0 that filter is off. Shortcuts with no metadata row pass both
                    // subqueries.
                    SqlStatement sqlStatementPrepare = _connection.prepare("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) ORDER BY s.rowid LIMIT ? OFFSET ?");
                    try {
                        this.this$0.converters.getClass();
                        String platformId = this.$platformId;
                        // getClass throws NullPointerException before anything is bound if the
                        // platform id is null.
                        platformId.getClass();
                        sqlStatementPrepare.bindString(1, platformId);
                        sqlStatementPrepare.bindLong(2, this.$includeFavorites ? 1L : 0L);
                        sqlStatementPrepare.bindLong(3, this.$includeHidden ? 1L : 0L);
                        String str = this.$searchKey;
                        // The search key is bound twice. One copy feeds the equality test that can
                        // skip the filter, and the other feeds instr, which keeps rows whose
                        // search_key contains the key.
                        sqlStatementPrepare.bindString(4, str);
                        sqlStatementPrepare.bindString(5, str);
                        // Parameters 6 to 11 pair 0 with the cutoff. When the cutoff is 0 or more,
                        // the CASE drops shortcuts whose last_played lies outside 0 to cutoff; for
                        // a cutoff of 100, last_played 50 is kept and 150 is dropped. A negative
                        // cutoff takes the ELSE branch, which keeps only rows with last_played
                        // BETWEEN 0 AND the cutoff.
                        sqlStatementPrepare.bindLong(6, 0L);
                        long j = this.$cutoffTime;
                        sqlStatementPrepare.bindLong(7, j);
                        sqlStatementPrepare.bindLong(8, 0L);
                        sqlStatementPrepare.bindLong(9, j);
                        sqlStatementPrepare.bindLong(10, 0L);
                        sqlStatementPrepare.bindLong(11, j);
                        // LIMIT and OFFSET page the result; with limit 20 and offset 40, rows 41
                        // to 60 in the chosen order come back.
                        sqlStatementPrepare.bindLong(12, this.$limit);
                        sqlStatementPrepare.bindLong(13, this.$offset);
                        ArrayList arrayList = new ArrayList();
                        // Each step yields one row, whose first column becomes a ShortcutId. The
                        // list keeps the SQL order and is empty when nothing matches.
                        while (sqlStatementPrepare.step()) {
                            String id = sqlStatementPrepare.getString(0);
                            BrowseDao_Impl browseDao_Impl = this.this$0;
                            browseDao_Impl.converters.getClass();
                            id.getClass();
                            arrayList.add(ShortcutId.of(id));
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        sqlStatementPrepare.close();
                    }
                } catch (Throwable th) {
                    throw rethrowUnchecked(th);
                }
            default:
                try {
                    StatementFactory _connection2 = (StatementFactory) obj;
                    _connection2.getClass();
                    // Same filters and bindings as kind 0; only ORDER BY differs, sorting by
                    // title_key with rowid breaking ties, so the order across pages is fixed.
                    SqlStatement sqlStatementPrepare2 = _connection2.prepare("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) ORDER BY s.title_key, s.rowid LIMIT ? OFFSET ?");
                    try {
                        this.this$0.converters.getClass();
                        String platformId2 = this.$platformId;
                        platformId2.getClass();
                        sqlStatementPrepare2.bindString(1, platformId2);
                        sqlStatementPrepare2.bindLong(2, this.$includeFavorites ? 1L : 0L);
                        sqlStatementPrepare2.bindLong(3, this.$includeHidden ? 1L : 0L);
                        String str2 = this.$searchKey;
                        sqlStatementPrepare2.bindString(4, str2);
                        sqlStatementPrepare2.bindString(5, str2);
                        sqlStatementPrepare2.bindLong(6, 0L);
                        long j2 = this.$cutoffTime;
                        sqlStatementPrepare2.bindLong(7, j2);
                        sqlStatementPrepare2.bindLong(8, 0L);
                        sqlStatementPrepare2.bindLong(9, j2);
                        sqlStatementPrepare2.bindLong(10, 0L);
                        sqlStatementPrepare2.bindLong(11, j2);
                        sqlStatementPrepare2.bindLong(12, this.$limit);
                        sqlStatementPrepare2.bindLong(13, this.$offset);
                        ArrayList arrayList2 = new ArrayList();
                        while (sqlStatementPrepare2.step()) {
                            String id2 = sqlStatementPrepare2.getString(0);
                            BrowseDao_Impl browseDao_Impl2 = this.this$0;
                            browseDao_Impl2.converters.getClass();
                            id2.getClass();
                            arrayList2.add(ShortcutId.of(id2));
                        }
                        return arrayList2;
                    } finally {
                        sqlStatementPrepare2.close();
                    }
                } catch (Throwable th2) {
                    throw rethrowUnchecked(th2);
                }
        }
    }
}

/*
 * Runs one grouped SQL count over the shortcuts table through the JdbcSupport passed to invoke,
 * and returns an ArrayList of PrefixCount with one entry per distinct two-character title_key
 * prefix among 'Retro' rows, sorted by prefix. The four constructor values only decide which rows
 * are counted. The statement is bound, read to the end and closed within the single invoke call.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.PrefixCount;

import java.util.ArrayList;

/**
 * Counts Retro shortcuts grouped by the first two characters of their title key.
 */
public final class PrefixCountQuery implements UnaryCallback {
    public final boolean includeHidden;
    public final boolean unplayedOnly;
    public final String searchKey;
    public final int folderMode;

    public PrefixCountQuery(String searchKey, int folderMode, boolean includeHidden, boolean unplayedOnly) {
        this.includeHidden = includeHidden;
        this.unplayedOnly = unplayedOnly;
        this.searchKey = searchKey;
        this.folderMode = folderMode;
    }

    @Override
    public final Object invoke(Object obj) {
        JdbcSupport driver = (JdbcSupport) obj;

        // folderMode 1 counts every row, 0 counts only rows whose platform_id lies outside the
        // range of ids starting with 'folder_remote_', and any other value counts only rows inside
        // that range; an empty searchKey turns off the substring test.
        SqlStatement stmt =
                driver.prepare(
                        "SELECT substr(s.title_key, 1, 2) AS prefix, COUNT(*) AS n FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) GROUP BY prefix ORDER BY prefix"
                );
        try {
            // Binding follows the order of the six placeholders, and searchKey and folderMode each
            // appear twice in the SQL, so each is bound twice.
            stmt.bindLong(1, this.includeHidden ? 1L : 0L);
            stmt.bindLong(2, this.unplayedOnly ? 1L : 0L);
            stmt.bindString(3, this.searchKey);
            stmt.bindString(4, this.searchKey);
            stmt.bindLong(5, (long) this.folderMode);
            stmt.bindLong(6, (long) this.folderMode);
            ArrayList<PrefixCount> results = new ArrayList<>();
            while (stmt.next()) {
                String prefix = stmt.getString(0);
                int count = (int) stmt.getLong(1);
                results.add(new PrefixCount(prefix, count));
            }
            return results;
        } finally {
            // This runs even when binding or reading throws, so the statement is never left open.
            stmt.close();
        }
    }
}

/*
 * Counts Retro-type shortcuts that have a title key and pass several optional filters, running one
 * prepared COUNT query on the statement factory passed to invoke. Bind indexes follow the
 * placeholders in order, so some values are bound two or three times. The statement is closed even
 * when binding or stepping throws.
 */
package unnamed;

public final class RetroShortcutCounter2 implements UnaryCallback {
    public final String searchKey;
    public final boolean includeHidden;
    public final boolean includeRemoteFolders;
    public final long rowidLimit;
    public final int playedFilterMode;
    public final long lastPlayedMin;
    public final long lastPlayedMax;

    public RetroShortcutCounter2(boolean includeHidden, boolean includeRemoteFolders, String searchKey, int playedFilterMode, long lastPlayedMin, long lastPlayedMax, long rowidLimit) {
        this.includeHidden = includeHidden;
        this.includeRemoteFolders = includeRemoteFolders;
        this.searchKey = searchKey;
        this.playedFilterMode = playedFilterMode;
        this.lastPlayedMin = lastPlayedMin;
        this.lastPlayedMax = lastPlayedMax;
        this.rowidLimit = rowidLimit;
    }

    @Override
    public Object invoke(Object batch) {
        boolean includeHidden = this.includeHidden;
        boolean includeRemoteFolders = this.includeRemoteFolders;
        String searchKey = this.searchKey;
        int playedFilterMode = this.playedFilterMode;
        long lastPlayedMin = this.lastPlayedMin;
        long lastPlayedMax = this.lastPlayedMax;
        long rowidLimit = this.rowidLimit;
        SqlStatement prepare = ((StatementFactory) batch).prepare("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) AND s.rowid < ?");
        try {
            // Index 1 set to 1 keeps hidden entries. Index 2 set to 1 drops shortcuts whose
            // metadata has any nonzero last_played.
            prepare.bindLong(1, includeHidden ? 1L : 0L);
            prepare.bindLong(2, includeRemoteFolders ? 1L : 0L);
            prepare.bindString(3, searchKey);
            prepare.bindString(4, searchKey);
            long mode = playedFilterMode;
            // Mode 1 ignores the platform test. Mode 0 keeps only rows whose platform_id lacks the
            // folder_remote_ prefix, and any other value keeps only rows that have it.
            prepare.bindLong(5, mode);
            prepare.bindLong(6, mode);
            // When the range contains zero, rows without metadata still count and only
            // out-of-range last_played values are excluded. Otherwise a row needs metadata with
            // last_played inside the range, so min 5 and max 10 counts only values from 5 to 10.
            prepare.bindLong(7, lastPlayedMin);
            prepare.bindLong(8, lastPlayedMax);
            prepare.bindLong(9, lastPlayedMin);
            prepare.bindLong(10, lastPlayedMax);
            prepare.bindLong(11, lastPlayedMin);
            prepare.bindLong(12, lastPlayedMax);
            // Only rows whose rowid is strictly below this limit are counted.
            prepare.bindLong(13, rowidLimit);
            // If the query yields no row, the count is 0.
            return Integer.valueOf(prepare.step() ? (int) prepare.getLong(0) : 0);
        } finally {
            prepare.close();
        }
    }
}

/*
 * Counts 'Retro' shortcuts on one platform that pass optional hidden, played, search and
 * last-played filters and lie below a rowid bound. It is run as a callback on a database
 * connection. invoke prepares the SQL on that connection, binds all twelve placeholders in order
 * and steps once. It returns the count as an Integer and closes the statement in finally, whether
 * binding or stepping fails or not.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.BrowseDao_Impl;

public final class CountShortcutsQuery implements UnaryCallback {
  public final BrowseDao_Impl db;
  public final String platformId;
  public final boolean showHidden;
  public final boolean excludePlayed;
  public final String searchKey;
  public final long playedFrom;
  public final long playedTo;
  public final long maxRowId;
  public CountShortcutsQuery(BrowseDao_Impl db, String platformId, boolean showHidden, boolean excludePlayed, String searchKey, long playedFrom, long playedTo, long maxRowId) {
    this.db = db;
    this.platformId = platformId;
    this.showHidden = showHidden;
    this.excludePlayed = excludePlayed;
    this.searchKey = searchKey;
    this.playedFrom = playedFrom;
    this.playedTo = playedTo;
    this.maxRowId = maxRowId;
  }

  @Override
  public final Object invoke(Object _connection) {
    final StatementFactory _connection0 = (StatementFactory) _connection;
    
        int _result;
        // The unary plus on s.type is the usual SQLite way to keep an index on that column out of
        // play. The CASE uses its first branch when playedFrom <= 0 <= playedTo; then it drops
        // only shortcuts played outside the range, so unplayed ones still count. For example,
        // 0..100 keeps never-played rows, while 10..100 keeps only rows whose metadata last_played
        // lies in [10, 100].
        String _sql = "SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = ? AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) AND s.rowid < ?";
        final SqlStatement _stmt = _connection0.prepare(_sql);
        try {
          // Bind order must match the placeholder order: searchKey is bound twice, and
          // playedFrom/playedTo three times each. showHidden = true turns the hidden filter off,
          // and excludePlayed = true drops any shortcut with a nonzero last_played.
          int _argIndex = 1;
          _stmt.bindString(_argIndex, platformId);
          _argIndex = 2;
          final int _tmp_1 = (showHidden ? 1 : 0);
          _stmt.bindLong(_argIndex, (long) _tmp_1);
          _argIndex = 3;
          final int _tmp_2 = (excludePlayed ? 1 : 0);
          _stmt.bindLong(_argIndex, (long) _tmp_2);
          _argIndex = 4;
          // An empty searchKey satisfies the first test, so the search filter is turned off.
          _stmt.bindString(_argIndex, searchKey);
          _argIndex = 5;
          _stmt.bindString(_argIndex, searchKey);
          _argIndex = 6;
          _stmt.bindLong(_argIndex, playedFrom);
          _argIndex = 7;
          _stmt.bindLong(_argIndex, playedTo);
          _argIndex = 8;
          _stmt.bindLong(_argIndex, playedFrom);
          _argIndex = 9;
          _stmt.bindLong(_argIndex, playedTo);
          _argIndex = 10;
          _stmt.bindLong(_argIndex, playedFrom);
          _argIndex = 11;
          _stmt.bindLong(_argIndex, playedTo);
          _argIndex = 12;
          _stmt.bindLong(_argIndex, maxRowId);
          // COUNT(*) without GROUP BY always yields one row; the 0 branch only guards the API.
          final boolean _hasRow = _stmt.step();
          if (_hasRow) {
            // Narrowing to int would truncate counts above Integer.MAX_VALUE.
            _result = (int) (_stmt.getLong(0));
          } else {
            _result = 0;
          }
          return (Integer) _result;
        } finally {
          _stmt.close();
        }
  }
}

/*
 * Counts retro shortcuts that pass a set of optional filters and sort before a given position. It
 * uses a statement prepared from the StatementFactory passed to invoke, and each value is bound to
 * every placeholder that needs it. The statement is closed in a finally block even if binding or
 * stepping throws. The result is boxed as an Integer, and it is 0 when no row comes back.
 */
package unnamed;

public final class RetroShortcutCounter implements UnaryCallback {
   public final boolean showHidden;
   public final boolean unplayedOnly;
   public final String query;
   public final int remoteFilter;
   public final long playedFrom;
   public final long playedTo;
   public final String afterTitleKey;
   public final long afterRowId;

   public RetroShortcutCounter(boolean showHidden, boolean unplayedOnly, String query, int remoteFilter, long playedFrom, long playedTo, String afterTitleKey, long afterRowId) {
      this.showHidden = showHidden;
      this.unplayedOnly = unplayedOnly;
      this.query = query;
      this.remoteFilter = remoteFilter;
      this.playedFrom = playedFrom;
      this.playedTo = playedTo;
      this.afterTitleKey = afterTitleKey;
      this.afterRowId = afterRowId;
   }

   @Override
   public final Object invoke(Object arg) {
      boolean showHidden = this.showHidden;
      // The flags are bound as longs of 1 or 0 because the SQL compares them with = 1 and = 0.
      byte showHiddenFlag;
      if(showHidden) {
         showHiddenFlag = 1;
      } else {
         showHiddenFlag = 0;
      }

      boolean unplayedOnly = this.unplayedOnly;
      byte unplayedOnlyFlag;
      if(unplayedOnly) {
         unplayedOnlyFlag = 1;
      } else {
         unplayedOnlyFlag = 0;
      }

      String query = this.query;
      int remoteFilter = this.remoteFilter;
      long playedFrom = this.playedFrom;
      long playedTo = this.playedTo;
      String afterTitleKey = this.afterTitleKey;
      long afterRowId = this.afterRowId;
      StatementFactory factory = (StatementFactory)arg;
      factory.getClass();
      // counts the matching retro shortcuts ordered before the (title key, row id) position
      SqlStatement statement = factory.prepare("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (? = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (? = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (? = '' OR instr(s.search_key, ?) > 0) AND (? = 1 OR (? = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN ? <= 0 AND ? >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < ? OR h.last_played > ?) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN ? AND ?) END) AND (s.title_key, s.rowid) < (?, ?)");

      int count;
      try {
         statement.bindLong(1, (long)showHiddenFlag);
         statement.bindLong(2, (long)unplayedOnlyFlag);
         // The query fills both placeholders of one clause. An empty string disables the clause;
         // otherwise search_key must contain the query.
         statement.bindString(3, query);
         statement.bindString(4, query);
         // A remoteFilter of 1 disables the remote clause. A value of 0 keeps only shortcuts
         // outside the folder_remote_ platform range, and any other value keeps only those inside
         // it, since '`' is the character after '_'.
         statement.bindLong(5, (long)remoteFilter);
         statement.bindLong(6, (long)remoteFilter);
         // Slots 7 and 8 pick the branch. A range with from <= 0 <= to drops shortcuts played
         // outside it but keeps those without metadata; for example, 0..0 keeps never-played ones.
         // Otherwise only shortcuts whose last_played lies between from and to are counted.
         statement.bindLong(7, playedFrom);
         statement.bindLong(8, playedTo);
         statement.bindLong(9, playedFrom);
         statement.bindLong(10, playedTo);
         statement.bindLong(11, playedFrom);
         statement.bindLong(12, playedTo);
         // The row-value comparison counts only rows ordered strictly before (afterTitleKey,
         // afterRowId), by title key and then by row id.
         statement.bindString(13, afterTitleKey);
         statement.bindLong(14, afterRowId);
         if(statement.step()) {
            count = (int)statement.getLong(0);
         } else {
            count = 0;
         }
      } finally {
         statement.close();
      }

      return Integer.valueOf(count);
   }
}

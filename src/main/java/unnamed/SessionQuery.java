/*
 * Runs one of two read queries on the play-session table through the given statement factory and
 * returns the rows as a list. Variant 0 lists distinct shortcut ids of a fixed pattern, converted
 * to ShortcutId. Any other variant lists the sessions that have no end time. Each statement is
 * closed on both normal return and failure, and any throwable escapes unchecked.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.shortcuts.data.db.PlaySessionDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.PlaySessionTable;

import java.util.ArrayList;

public final class SessionQuery implements UnaryCallback {
  public final int variant;
  public final PlaySessionDao_Impl dao;

  public SessionQuery(PlaySessionDao_Impl dao, int variant) {
    this.variant = variant;
    this.dao = dao;
  }

  @Override
  public final Object invoke(Object access) {
    try {
      switch (this.variant) {
        case 0:
          PlaySessionDao_Impl dao = this.dao;
          StatementFactory orderBy = (StatementFactory) access;
          orderBy.getClass();
          // Matches ids of the form retro_, then an optional '-', then 1 to 10 digits. For
          // example, retro_-42 has length 9, which lies within 8 to 17, and its tail from position
          // 8 is all digits.
          SqlStatement order = orderBy.prepare("SELECT id FROM (SELECT DISTINCT shortcut_id AS id FROM play_sessions) WHERE id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*'");
          try {
            ArrayList a = new ArrayList();
            while (order.step()) {
              String string = order.getString(0);
              dao.converters.getClass();
              // A null id throws here, before conversion.
              string.getClass();
              ShortcutId id = ShortcutId.of(string);
              a.add(id);
            }
            order.close();
            return a;
          } catch (Throwable th) {
            order.close();
            throw th;
          }
        default:
          PlaySessionDao_Impl dao2 = this.dao;
          StatementFactory sb2 = (StatementFactory) access;
          sb2.getClass();
          // This selects the sessions that have no end time recorded.
          String str = "SELECT * FROM play_sessions WHERE end_millis IS NULL";
          SqlStatement prepare = sb2.prepare(str);
          try {
            // Column positions are looked up once by name, so a missing column fails before any
            // row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(prepare, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(prepare, "shortcut_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(prepare, "start_millis");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(prepare, "end_millis");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(prepare, "source");
            ArrayList a = new ArrayList();
            while (prepare.step()) {
              long i = prepare.getLong(columnIndexOrThrow);
              String string2 = prepare.getString(columnIndexOrThrow2);
              dao2.converters.getClass();
              // shortcut_id is kept as the raw string rather than converted to ShortcutId as in
              // variant 0.
              string2.getClass();
              long i2 = prepare.getLong(columnIndexOrThrow3);
              Long valueOf = prepare.isNull(columnIndexOrThrow4) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow4));
              String string3 = prepare.getString(columnIndexOrThrow5);
              Object session = new PlaySessionTable(i, string2, i2, valueOf, string3, null);
              a.add(session);
            }
            prepare.close();
            return a;
          } catch (Throwable th) {
            prepare.close();
            throw th;
          }
      }
    } catch (Throwable throwable) {
      // Checked exceptions from the statements pass through unwrapped, because rethrow casts the
      // throwable to an unchecked type variable.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable unchecked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

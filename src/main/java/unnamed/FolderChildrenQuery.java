/*
 * Reads every folder row with a non-null child list from the metadata table and turns each into a
 * FolderChildren holding the folder id and its decoded shortcut ids. invoke receives a statement
 * factory, prepares the query, steps through the rows, and closes the statement whether reading
 * finishes or fails; both mode branches run the same query and build the same list.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.data.db.FolderChildren;
import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters;

import java.util.ArrayList;

public final class FolderChildrenQuery implements Action1 {
    public final int mode;
    /**
     * Supplies the converters instance, although the decode call itself is static.
     */
    public final RetroIdDao_Impl db;

    public FolderChildrenQuery(RetroIdDao_Impl retroIdDao_Impl, int i) {
        this.mode = i;
        this.db = retroIdDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.mode;
            RoomConverters roomConverters = this.db.converters;
            StatementFactory statementFactory = (StatementFactory) obj;
            switch (i) {
                case 0:
                    statementFactory.getClass();
                    // Column 0 is the folder id and column 1 the encoded child list.
                    SqlStatement statement = statementFactory.prepare("SELECT id AS id, child_ids AS childIds FROM metadata WHERE type = 'Folder' AND child_ids IS NOT NULL");
                    try {
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            String string = statement.getString(0);
                            roomConverters.getClass();
                            // Forces a null check on the id so a null id fails at this row.
                            string.getClass();
                            // Column 1 becomes null only when the cursor reports SQL NULL, which
                            // the WHERE clause already excludes.
                            String string2 = statement.isNull(1) ? null : statement.getString(1);
                            roomConverters.getClass();
                            ArrayList decodeShortcutIds = RoomConverters.decodeShortcutIds(string2);
                            // A null decode result aborts the whole read with an
                            // IllegalStateException rather than skipping the row; the finally
                            // block still closes the statement.
                            if (decodeShortcutIds != null) {
                                arrayList.add(new FolderChildren(string, decodeShortcutIds, null));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.k2.consolelauncher.core.model.ShortcutId>', but it was NULL.");
                            }
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                // Every mode other than 0 lands here and does the same work as case 0.
                default:
                    statementFactory.getClass();
                    SqlStatement statement2 = statementFactory.prepare("SELECT id AS id, child_ids AS childIds FROM metadata WHERE type = 'Folder' AND child_ids IS NOT NULL");
                    try {
                        ArrayList arrayList2 = new ArrayList();
                        while (statement2.step()) {
                            String string3 = statement2.getString(0);
                            roomConverters.getClass();
                            string3.getClass();
                            String string4 = statement2.isNull(1) ? null : statement2.getString(1);
                            roomConverters.getClass();
                            ArrayList decodeShortcutIds2 = RoomConverters.decodeShortcutIds(string4);
                            if (decodeShortcutIds2 != null) {
                                arrayList2.add(new FolderChildren(string3, decodeShortcutIds2, null));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.k2.consolelauncher.core.model.ShortcutId>', but it was NULL.");
                            }
                        }
                        return arrayList2;
                    } finally {
                        statement2.close();
                    }
            }
        } catch (Throwable thrown) {
            // The helper always throws the original throwable, so the throw keyword here only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so a checked exception passes through
        // without wrapping.
        throw (T) thrown;
    }
}

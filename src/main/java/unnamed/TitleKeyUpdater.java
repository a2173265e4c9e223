/*
 * Recomputes title and search keys for shortcut rows and writes them back, returning the number of
 * rows read. call first reads every matching row into a list and closes the cursor, then runs one
 * compiled UPDATE per row, binding, stepping and resetting it. shouldContinue is polled as rows
 * are processed, and LibraryUpgradeAborted stops the work. Any Throwable, checked ones included,
 * leaves call unwrapped through rethrow$.
 */
package unnamed;

import android.database.Cursor;

import com.k2.consolelauncher.shortcuts.data.LibraryUpgradeAborted;
import com.k2.consolelauncher.shortcuts.data.RetroTitleKeys;
import com.k2.consolelauncher.shortcuts.data.TitleKeyMaintainer;
import com.k2.consolelauncher.shortcuts.data.TitleKeys;
import com.k2.consolelauncher.shortcuts.data.db.TitleKeySource;

import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TitleKeyUpdater implements Callable {
    public final TitleKeyMaintainer maintainer;
    public final int libraryId;
    public final int keysVersion;
    public final Action0 shouldContinue;
    public final boolean isRetro;

    public TitleKeyUpdater(TitleKeyMaintainer maintainer, int libraryId, int keysVersion, Action0 shouldContinue, boolean isRetro) {
        this.maintainer = maintainer;
        this.libraryId = libraryId;
        this.keysVersion = keysVersion;
        this.shouldContinue = shouldContinue;
        this.isRetro = isRetro;
    }

    @Override
    public Object call() {
        try {
            Action0 shouldContinue = this.shouldContinue;
            boolean isRetro = this.isRetro;
            SqlDatabase database = this.maintainer.database.openHelper().writableDatabase();
            Object[] args = new Object[3];
            int libraryId = this.libraryId;
            args[0] = libraryId;
            args[1] = libraryId;
            // libraryId fills the first two parameters of sourcesQuery, and keysVersion fills the
            // third.
            args[2] = this.keysVersion;
            Cursor cursor = database.query(TitleKeyMaintainer.sourcesQuery, args);
            int index;
            BuiltList sources;
            try {
                BuiltList builder = ListFactory.newBuilder();
                while (true) {
                    boolean hasNext = cursor.moveToNext();
                    // index is reset on every pass, so it is 0 when reading ends; the update loop
                    // then uses it as its row counter.
                    index = 0;
                    if (!hasNext) {
                        break;
                    }
                    // The columns are rowid, title, alternate title and details. A null title
                    // throws NullPointerException, while the other two may be null.
                    builder.add(new TitleKeySource(cursor.getLong(0), Objects.requireNonNull(cursor.getString(1)),
                            cursor.getString(2), cursor.getString(3), null));
                }
                sources = ListFactory.build(builder);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // On failure the cursor is closed with the original throwable passed along
                    // before it propagates; on success it is closed explicitly below.
                    ContextOps.closeFinally(cursor, th);
                }
            }
            cursor.close();
            SqlStatement statement = database.compileStatement("UPDATE shortcuts SET title_key = ?, search_key = ?, keys_version = ? WHERE rowid = ?");
            try {
                ListIterator iterator = sources.listIterator(0);
                while (true) {
                    BuilderIterator it = (BuilderIterator) iterator;
                    if (!it.hasNext()) {
                        break;
                    }
                    Object item = it.next();
                    int nextIndex = index + 1;
                    // Guards against the counter wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    // The first check happens at index 0, so a cancelled run writes nothing.
                    TitleKeySource source = (TitleKeySource) item;
                    // checks for cancellation every 500 rows
                    if (index % 500 == 0 && !(Boolean) shouldContinue.invoke()) {
                        throw new LibraryUpgradeAborted();
                    }
                    String title = source.title;
                    String altTitle = source.altTitle;
                    if (altTitle == null) {
                        // A missing alternate title reaches compute as an empty string.
                        altTitle = "";
                    }
                    TitleKeys keys = RetroTitleKeys.Companion.compute(title, altTitle, source.details, isRetro);
                    statement.bindText(1, keys.titleKey);
                    statement.bindText(2, keys.searchKey);
                    // The version written is the one compute returns, not the keysVersion used to
                    // select rows.
                    statement.bindLong(3, keys.version);
                    statement.bindLong(4, source.rowId);
                    statement.step();
                    // reset lets the same statement take the next row's bindings, each of which is
                    // overwritten.
                    statement.reset();
                    index = nextIndex;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    ContextOps.closeFinally(statement, th);
                }
            }
            statement.close();
            // Rows read are all updated unless an exception escaped first.
            return sources.length;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable unchecked through generic type erasure, so call needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs one of two read operations on the given database, chosen by mode. Mode 0 filters a list of
 * MarkedRow values, dropping marked rows unless the filter shows hidden ones. It then sorts the
 * rest in descending order with the playedIds comparator and returns their shortcut ids. The other
 * mode builds a BaseLayout for a browse base. It finds the first row, walks anchor keys spaced
 * anchorEvery rows apart, and counts the total. For orders other than rowid it also splits that
 * total into a leading "#" run and one run per letter anchor. Cursors and statements are closed on
 * both success and failure.
 */
package com.k2.consolelauncher.shortcuts.data;

import android.database.Cursor;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.shortcuts.data.db.BaseLayout;
import com.k2.consolelauncher.shortcuts.data.db.BaseOrder;
import com.k2.consolelauncher.shortcuts.data.db.BrowseBase;
import com.k2.consolelauncher.shortcuts.data.db.BrowseIndex;
import com.k2.consolelauncher.shortcuts.data.db.BrowseIndex$playedIds$$inlined$sortedByDescending$1;
import com.k2.consolelauncher.shortcuts.data.db.BrowseKey;
import com.k2.consolelauncher.shortcuts.data.db.MarkedRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import unnamed.CodeUtil;
import unnamed.CollectionSizer;
import unnamed.CollectionUtils;
import unnamed.ContextOps;
import unnamed.CoroutineErrors;
import unnamed.EmptySections;
import unnamed.ListBuffer;
import unnamed.ListHelpers;
import unnamed.SharedHelpers;
import unnamed.SqlDatabase;
import unnamed.StatementHandle;
import unnamed.StringHelpers;
import kotlin.jvm.functions.Function1;

public final class BrowseLoader implements Function1 {
    /**
     * 0 selects the filter-and-sort branch and any other value builds a layout; source and
     * argument are cast to different types in each branch.
     */
    public final int mode;
    public final Object source;
    public final Object argument;

    public BrowseLoader(int mode, Object source, Object argument) {
        this.mode = mode;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            int mode = this.mode;
            Object argument = this.argument;
            Object source = this.source;
            switch (mode) {
                case 0: {
                    List rows = (List) source;
                    BrowsePagingRepository.Filter filter = (BrowsePagingRepository.Filter) argument;
                    ((SqlDatabase) value).getClass();
                    BrowseIndex index = BrowseIndex.INSTANCE;
                    boolean showHidden = filter.showHidden;
                    ArrayList visible = new ArrayList<>();
                    Iterator iterator = rows.iterator();
                    while (iterator.hasNext()) {
                        Object item;
                        Object element = item = iterator.next();
                        MarkedRow row = (MarkedRow) item;
                        // Marked rows are dropped only when showHidden is false; with it set,
                        // every row is kept.
                        if (!showHidden && row.marked) {
                            continue;
                        }
                        visible.add(element);
                    }
                    Iterable sorted = CollectionUtils.sortedWith(visible, new BrowseIndex$playedIds$$inlined$sortedByDescending$1<>(0));
                    // The result list is presized from the sorted rows, using 10 when the size is
                    // unknown, and holds one shortcut id per visible row in sorted order.
                    int size = CollectionSizer.sizeOrDefault(sorted, 10);
                    ArrayList result = new ArrayList<>(size);
                    for (MarkedRow row : (Iterable<MarkedRow>) sorted) {
                        result.add(ShortcutId.of(row.shortcutId));
                    }
                    return result;
                }
                default: {
                    BrowsePagingRepository.BaseId baseId = (BrowsePagingRepository.BaseId) source;
                    BrowsePagingRepository repository = (BrowsePagingRepository) argument;
                    SqlDatabase database = (SqlDatabase) value;
                    BrowseIndex index = BrowseIndex.INSTANCE;
                    BrowseBase base = baseId.toBrowseBase();
                    // Anchor spacing comes from the repository and must be positive, otherwise no
                    // layout is built.
                    int anchorEvery = repository.anchorEvery;
                    database.getClass();
                    BaseOrder order = base.order;
                    Collection args = base.args;
                    BaseLayout layout = null;
                    if (anchorEvery > 0) {
                        ArrayList<BrowseKey> keys = new ArrayList<>();
                        String columns = base.cursorColumns;
                        String from = base.from;
                        String where = base.where;
                        String sort = base.sortColumns;
                        // Fetches only the first row in sort order. Its title key (column 0, may
                        // be null) and row id (column 1) seed the anchor list. An empty base
                        // leaves keys empty, so no anchors are walked and position becomes 0.
                        Cursor cursor = database.rawQueryWithArgs(CodeUtil.appendFour(StringHelpers.startBuilder("SELECT ", columns, " FROM ", from, " WHERE "), where, " ORDER BY ", sort, " LIMIT 1"), args.toArray(new Object[0]));
                        ListBuffer firstRows;
                        try {
                            ListBuffer buffer = ListHelpers.newBuilder();
                            while (cursor.moveToNext()) {
                                String titleKey = cursor.isNull(0) ? null : cursor.getString(0);
                                long rowId = cursor.getLong(1);
                                buffer.add(new BrowseKey(titleKey, rowId, null, 4, null));
                            }
                            firstRows = ListHelpers.build(buffer);
                        } catch (Throwable error) {
                            ContextOps.closeFinally(cursor, error);
                            throw error;
                        }
                        cursor.close();
                        BrowseKey key = (BrowseKey) CollectionUtils.firstOrNull(firstRows);
                        if (key != null) {
                            keys.add(key);
                        }
                        boolean empty = keys.isEmpty();
                        BaseOrder rowid = BaseOrder.Rowid;
                        // In rowid order, each anchorSql query is bound with the last key's args
                        // followed by the base args. It yields the next anchor's row id, or null,
                        // which ends the loop. These keys carry only a row id.
                        if (!empty && order == rowid) {
                            StatementHandle statement = database.compileStatement(BrowseIndex.anchorSql(base, anchorEvery));
                            try {
                                while (true) {
                                    Long rowIdValue = BrowseIndex.queryLong(statement, CollectionUtils.plusAll(base.keyArgs((BrowseKey) CollectionUtils.last(keys)), args));
                                    if (rowIdValue == null) {
                                        break;
                                    }
                                    long longValue = rowIdValue;
                                    keys.add(new BrowseKey(null, longValue, null, 4, null));
                                }
                            } catch (Throwable error) {
                                ContextOps.closeFinally(statement, error);
                                throw error;
                            }
                            statement.close();
                        }
                        titleSection: {
                            // Title order walks anchors by title key. The rank statement counts
                            // rows that share the current anchor's title key and have a smaller
                            // row id. That rank is added to anchorEvery to give the offset for the
                            // next anchor query.
                            if (!keys.isEmpty() && order == BaseOrder.Title) {
                                StatementHandle statement = database.compileStatement(BrowseIndex.anchorSql(base, anchorEvery));
                                Throwable error;
                                // The nested labeled blocks close titleStatement, rankStatement
                                // and statement in that order. A failure at any step closes
                                // whatever is still open with the error attached, then rethrows
                                // it.
                                rankBlock: {
                                    StatementHandle rankStatement;
                                    try {
                                        rankStatement = database.compileStatement(BrowseIndex.countSql(base).concat(" AND s.title_key = ? AND s.rowid < ?"));
                                    } catch (Throwable failure) {
                                        error = failure;
                                        break rankBlock;
                                    }
                                    Throwable error2;
                                    titleBlock: {
                                        StatementHandle titleStatement;
                                        try {
                                            titleStatement = database.compileStatement("SELECT title_key FROM shortcuts WHERE rowid = ?");
                                        } catch (Throwable failure) {
                                            error2 = failure;
                                            break titleBlock;
                                        }
                                        try {
                                            while (true) {
                                                BrowseKey currentKey = (BrowseKey) CollectionUtils.last(keys);
                                                Long rank = BrowseIndex.queryLong(rankStatement, CollectionUtils.plusAll(base.keyArgs(currentKey), args));
                                                // Example: with anchorEvery 100 and 3 earlier rows
                                                // sharing the title key, the offset is 103; a null
                                                // rank counts as 0.
                                                long offset = anchorEvery + (rank != null ? rank.longValue() : 0L);
                                                String titleKey = currentKey.titleKey;
                                                // Throws NullPointerException when the current
                                                // anchor has no title key, such as a first row whose
                                                // title column was null.
                                                titleKey.getClass();
                                                // This query is bound with the base args, then the
                                                // title key, then the offset, unlike the rowid walk,
                                                // which binds the key args first.
                                                Long rowIdValue = BrowseIndex.queryLong(statement, CollectionUtils.plusElement(CollectionUtils.plusElement(args, titleKey), offset));
                                                if (rowIdValue == null) {
                                                    break;
                                                }
                                                long longValue = rowIdValue;
                                                // The lookup statement is reused on every pass, so
                                                // its bindings are cleared before the new row id is
                                                // bound; the title key it returns becomes the next
                                                // anchor's key.
                                                titleStatement.clearBindings();
                                                titleStatement.bindLong(1, longValue);
                                                String nextTitleKey = titleStatement.statement.simpleQueryForString();
                                                keys.add(new BrowseKey(nextTitleKey, longValue, null, 4, null));
                                            }
                                        } catch (Throwable loopFailure) {
                                            try {
                                                throw loopFailure;
                                            } catch (Throwable rethrown) {
                                                try {
                                                    ContextOps.closeFinally(titleStatement, loopFailure);
                                                    throw rethrown;
                                                } catch (Throwable closeFailure) {
                                                    error2 = closeFailure;
                                                    break titleBlock;
                                                }
                                            }
                                        }
                                        // A normal exit closes the three statements innermost
                                        // first, then leaves the title section.
                                        try {
                                            titleStatement.close();
                                        } catch (Throwable failure) {
                                            error2 = failure;
                                            break titleBlock;
                                        }
                                        try {
                                            rankStatement.close();
                                        } catch (Throwable failure) {
                                            error = failure;
                                            break rankBlock;
                                        }
                                        statement.close();
                                        break titleSection;
                                    }
                                    try {
                                        throw error2;
                                    } catch (Throwable rethrown) {
                                        try {
                                            ContextOps.closeFinally(rankStatement, error2);
                                            throw rethrown;
                                        } catch (Throwable closeFailure) {
                                            error = closeFailure;
                                        }
                                    }
                                }
                                // Reached only on failure: the anchor statement is closed with the
                                // error attached while the error is rethrown.
                                try {
                                    throw error;
                                } finally {
                                    ContextOps.closeFinally(statement, error);
                                }
                            }
                        }
                        BrowseKey lastKey = (BrowseKey) CollectionUtils.lastOrNull(keys);
                        int position;
                        if (lastKey != null) {
                            // Every gap between consecutive anchors counts as exactly anchorEvery
                            // rows, and rows from the last anchor onward are counted with a >= key
                            // condition. Example: 4 keys, anchorEvery 100 and 37 rows from the
                            // last anchor give 300 + 37 = 337.
                            int skipped = (keys.size() - 1) * anchorEvery;
                            position = BrowseIndex.count(database, CodeUtil.concat3(BrowseIndex.countSql(base), " AND ", base.keyCondition(">=")), CollectionUtils.plusAll(base.keyArgs(lastKey), args)) + skipped;
                        } else {
                            position = 0;
                        }
                        EmptySections emptySections = EmptySections.INSTANCE;
                        // This first layout has no sections. Rowid order returns it as it is,
                        // while other orders use it to locate the letter anchors.
                        layout = new BaseLayout(base, keys, position, anchorEvery, emptySections);
                        if (order != rowid) {
                            ArrayList letterAnchors = BrowseIndex.letterAnchors;
                            int anchorCapacity = CollectionSizer.sizeOrDefault(letterAnchors, 10);
                            ArrayList anchorPositions = new ArrayList<>(anchorCapacity);
                            for (Pair anchor : (ArrayList<Pair>) letterAnchors) {
                                String label = (String) anchor.first;
                                // positionOf is evaluated against the layout without sections and
                                // gives each letter anchor's row position within the whole base.
                                Integer anchorPosition = BrowseIndex.positionOf(database, layout, (BrowseKey) anchor.second);
                                anchorPositions.add(new Pair(label, anchorPosition));
                            }
                            int positionCapacity = CollectionSizer.sizeOrDefault(anchorPositions, 10);
                            ArrayList positions = new ArrayList<>(positionCapacity);
                            for (Pair entry : (ArrayList<Pair>) anchorPositions) {
                                positions.add(Integer.valueOf(((Number) entry.second).intValue()));
                            }
                            // Appending layout.total gives the last letter run an end boundary, so
                            // it stretches to the end of the base.
                            ArrayList boundaries = CollectionUtils.plusElement(positions, layout.total);
                            Object firstPosition = ((Pair) CollectionUtils.first(anchorPositions)).second;
                            // The "#" run covers the rows before the first letter anchor, so its
                            // length equals that anchor's position. Example: anchors A at 5 and B
                            // at 12 with total 20 give # 5, A 7, B 8.
                            List leadingRun = ListHelpers.listOf(new Pair("#", firstPosition));
                            int runCapacity = CollectionSizer.sizeOrDefault(anchorPositions, 10);
                            ArrayList runs = new ArrayList<>(runCapacity);
                            int runIndex = 0;
                            for (Object item : anchorPositions) {
                                int nextIndex = runIndex + 1;
                                // Stops with an index overflow error if the running counter wraps
                                // negative.
                                if (runIndex < 0) {
                                    ListHelpers.throwIndexOverflow();
                                    throw null;
                                }
                                Pair entry = (Pair) item;
                                String label = (String) entry.first;
                                int start = ((Number) entry.second).intValue();
                                // Run length is the distance to the next boundary
                                Integer length = ((Number) boundaries.get(nextIndex)).intValue() - start;
                                runs.add(new Pair(label, length));
                                runIndex = nextIndex;
                            }
                            // The "#" run is placed before the letter runs.
                            ArrayList sections = CollectionUtils.plusAll(leadingRun, runs);
                            // Rebuilt with the same keys, position and spacing; only the sections
                            // differ.
                            layout = new BaseLayout(base, keys, position, anchorEvery, sections);
                        }
                    } else {
                        // Reached when anchorEvery is zero or negative; layout stays null on this
                        // path.
                        CoroutineErrors.failRequirement("Failed requirement.");
                    }
                    return layout;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the body leave invoke unwrapped through sneakyThrow, because
            // Function1.invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Loads the rows of a browse base that are either played or hidden, as MarkedRow values. It joins
 * metadata to shortcuts on id and applies the base's own WHERE clause, args and sort. Each row
 * carries its browse key, with a letter section when the title key is present, plus the shortcut
 * id, last-played time and hidden flag. The cursor is closed on both success and failure.
 */
package com.k2.consolelauncher.shortcuts.data;

import android.database.Cursor;

import com.k2.consolelauncher.shortcuts.data.db.BrowseBase;
import com.k2.consolelauncher.shortcuts.data.db.BrowseIndex;
import com.k2.consolelauncher.shortcuts.data.db.BrowseIndexKt;
import com.k2.consolelauncher.shortcuts.data.db.BrowseKey;
import com.k2.consolelauncher.shortcuts.data.db.MarkedRow;

import java.util.Objects;

import unnamed.ComposerErrors;
import unnamed.ContextOps;
import unnamed.ListBuffer;
import unnamed.ListHelpers;
import unnamed.SqlDatabase;
import unnamed.StringHelpers;
import kotlin.jvm.functions.Function1;

public final class MarkedRowQuery implements Function1 {
    public final BrowsePagingRepository.BaseId baseId;
    public final boolean played;

    public MarkedRowQuery(BrowsePagingRepository.BaseId baseId, boolean played) {
        this.baseId = baseId;
        this.played = played;
    }

    @Override
    public final Object invoke(Object value) {
        SqlDatabase database = (SqlDatabase) value;
        database.getClass();
        BrowseIndex index = BrowseIndex.INSTANCE;
        BrowseBase base = this.baseId.toBrowseBase();
        String columns = base.cursorColumns;
        // With played set, rows with any last_played above zero are selected; otherwise rows
        // marked hidden are selected, so a row that is both appears in either query.
        String condition = played ? "m.last_played > 0" : "m.hidden = 1";
        String where = base.where;
        String sort = base.sortColumns;
        // The reads below take columns 0 and 1 from cursorColumns as title key and row id, and the
        // appended id, last_played and hidden as columns 2 to 4.
        Cursor cursor = database.rawQueryWithArgs(ComposerErrors.appendThree(StringHelpers.startBuilder("SELECT ", columns, ", s.id, m.last_played, m.hidden FROM metadata m CROSS JOIN shortcuts s ON s.id = m.id WHERE ", condition, " AND "), where, " ORDER BY ", sort), base.args.toArray(new Object[0]));
        ListBuffer rows;
        try {
            ListBuffer buffer = ListHelpers.newBuilder();
            while (cursor.moveToNext()) {
                BrowseIndex index2 = BrowseIndex.INSTANCE;
                String titleKey;
                long rowId;
                BrowseKey key = new BrowseKey(titleKey = cursor.isNull(0) ? null : cursor.getString(0), rowId = cursor.getLong(1), null, 4, null);
                // A row with a null title key keeps the first key built, which has no letter
                // section.
                if (titleKey != null) {
                    String letter = BrowseIndexKt.letterSectionOf(titleKey);
                    key = new BrowseKey(titleKey, rowId, letter);
                }
                // requireNonNull throws if the id column is null; hidden counts as true for any
                // nonzero value.
                buffer.add(new MarkedRow(key, Objects.requireNonNull(cursor.getString(2)), cursor.getLong(3), cursor.getInt(4) != 0, null));
            }
            rows = ListHelpers.build(buffer);
        } catch (Throwable error) {
            // On failure the cursor is closed with the error attached before the error is
            // rethrown.
            ContextOps.closeFinally(cursor, error);
            throw error;
        }
        cursor.close();
        return rows;
    }
}

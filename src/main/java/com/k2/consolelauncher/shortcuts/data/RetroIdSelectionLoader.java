/*
 * Gathers up to limit distinct shortcut ids for re-keying, reading cache rows from the rekeyer's
 * cache cursor first. Runtime rows are read from the runtime cursor only when the cache page came
 * back short and room is left. Each cursor advances to the row id of the last row consumed. The
 * Selection returned holds the ids, both updated cursors, and a flag that is true only when both
 * sources ran out.
 */
package com.k2.consolelauncher.shortcuts.data;

import com.k2.consolelauncher.shortcuts.data.db.LegacyIdRow;
import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class RetroIdSelectionLoader implements Function0 {
    public final RetroIdRekeyer rekeyer;
    /**
     * Caps the number of ids in a selection and is also the page size passed to each dao query.
     */
    public final int limit;

    public RetroIdSelectionLoader(RetroIdRekeyer rekeyer, int limit) {
        this.rekeyer = rekeyer;
        this.limit = limit;
    }

    @Override
    public final Object invoke() {
        RetroIdRekeyer rekeyer = this.rekeyer;
        rekeyer.getClass();
        LinkedHashSet ids = new LinkedHashSet<>();
        AbstractCollection excluded = new LinkedHashSet<>();
        // These are local copies of the rekeyer's cursors; their advanced values go back only
        // through the returned Selection.
        long cacheCursor = rekeyer.cacheCursor;
        long runtimeCursor = rekeyer.runtimeCursor;
        RetroIdDao dao = rekeyer.dao;
        List cacheRows = dao.cacheRows(limit, cacheCursor);
        Iterator cacheIterator = cacheRows.iterator();
        int cacheExhausted;
        while (true) {
            if (cacheIterator.hasNext()) {
                LegacyIdRow row = (LegacyIdRow) cacheIterator.next();
                // Ids are kept in a set, so a duplicate id still advances the cursor but does not
                // grow the count. Once limit ids are held, leftover rows end the loop with the
                // cache marked not exhausted.
                if (ids.size() < limit) {
                    cacheCursor = row.getRowid();
                    ids.add(row.getShortcutId());
                    continue;
                }
            } else if (cacheRows.size() < limit) {
                cacheExhausted = 1;
                break;
            }
            cacheExhausted = 0;
            break;
        }
        int reachedEnd;
        // Example: limit 3 and a cache page of 2 rows gives 2 ids. The 3-row runtime page then
        // contributes only its first row, and the rows left over keep reachedEnd at 0.
        if (cacheExhausted != 0 && ids.size() < limit) {
            List runtimeRows = dao.runtimeRows(limit, runtimeCursor);
            Iterator runtimeIterator = runtimeRows.iterator();
            int runtimeExhausted;
            while (true) {
                if (runtimeIterator.hasNext()) {
                    LegacyIdRow row = (LegacyIdRow) runtimeIterator.next();
                    if (ids.size() < limit) {
                        runtimeCursor = row.getRowid();
                        ids.add(row.getShortcutId());
                        continue;
                    }
                } else if (runtimeRows.size() < limit) {
                    runtimeExhausted = 1;
                    break;
                }
                runtimeExhausted = 0;
                break;
            }
            if (runtimeExhausted != 0) {
                reachedEnd = 1;
            } else {
                reachedEnd = 0;
            }
        } else {
            reachedEnd = 0;
        }
        // The done flag needs both pages to be short, so one full page from either source makes
        // the caller look again.
        return new RetroIdRekeyer.Selection(CollectionsKt.toList(ids), true, excluded.size(), cacheExhausted != 0 && reachedEnd != 0, cacheCursor, runtimeCursor);
    }
}

/*
 * Runs one batch of a retro-id rekey on the rekeyer's database. It takes one selection of game ids
 * and defers the batch when free disk space is short. It then runs the rekeyer's game, folder-text
 * and legacy-folder steps. Between sub-chunks it polls a continue check and can stop by throwing
 * RekeyAborted, and it enlarges the SQLite page cache for the work and restores it afterwards.
 */
package com.k2.consolelauncher.shortcuts.data;

import android.database.Cursor;

import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogSink;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import com.k2.consolelauncher.core.model.LogCategory;
import unnamed.StringConcat;
import kotlin.jvm.functions.Function0;
import unnamed.gi2;
import unnamed.k68;
import unnamed.kh0;
import unnamed.o41;
import unnamed.vw9;

/**
 * Runs one rekey batch: rekeys the selected games sub-chunk by sub-chunk, then rekeys the
 * folders, and stamps the store once the whole queue has been worked through.
 */
public final class RekeyTask implements Callable {

    /**
     * Holds the database, the helpers and the rekey steps that call uses, and its pruned flag also
     * blocks queue completion.
     */
    public final RetroIdRekeyer rekeyer;
    public final Function0 continueCheck;
    public final Function0 selectionProvider;

    public RekeyTask(RetroIdRekeyer rekeyer, Function0 continueCheck, Function0 selectionProvider) {
        this.rekeyer = rekeyer;
        this.continueCheck = continueCheck;
        this.selectionProvider = selectionProvider;
    }

    /**
     * Each path that does not throw returns a RetroIdRekeyer.Outcome, and only the low-space
     * deferral leaves its selection null.
     */
    @Override
    public final Object call() throws RekeyAborted, IOException {
        boolean queueComplete;
        long cacheSizeBefore;
        LogCategory category = LogCategory.Storage;
        RetroIdRekeyer.Selection selection = (RetroIdRekeyer.Selection) selectionProvider.invoke();
        k68 db = rekeyer.database.j().I();
        // The queue counts as finished only when the selection is complete and drained, the
        // rekeyer has not pruned, and nothing was excluded; only a finished queue gets the store
        // stamped.
        if (!selection.complete || !selection.drained || rekeyer.pruned || selection.excluded != 0) {
            queueComplete = false;
        } else {
            queueComplete = true;
        }
        List ids = selection.ids;
        if (!ids.isEmpty()) {
            String path = db.getPath();
            long dbBytes = path != null ? new File(path).length() : 0L;
            // Requires free space for half the database plus 64 MiB
            if (((Number) rekeyer.freeBytes.invoke()).longValue() < (long) (dbBytes * 0.5) + 67108864L) {
                LogSink sink = ClLog.sink;
                ClLog.warn(category, "RetroIdRekeyer",
                        StringConcat.surround(ids.size(), "Low free space, deferring the rekey of ", " games"), null);
                RekeyResult rekeyResult = new RekeyResult(0, 0, 0, 0, selection.excluded, 0, true, false, 175, null);
                return new RetroIdRekeyer.Outcome(rekeyResult, gi2.c, null);
            }
        }
        // With no ids and an unfinished queue the selection is handed back untouched, but with no
        // ids and a finished queue the code still falls through to stamp the store.
        if (ids.isEmpty() && !queueComplete) {
            RekeyResult rekeyResult2 = new RekeyResult(0, 0, 0, 0, selection.excluded, 0, false, false, 239, null);
            return new RetroIdRekeyer.Outcome(rekeyResult2, gi2.c, selection);
        }
        // The current value is read first so the finally block can put it back.
        Cursor query = db.z0("PRAGMA cache_size");
        try {
            query.moveToFirst();
            cacheSizeBefore = query.getLong(0);
        } catch (Throwable th) {
            kh0.c0(query, th);
            throw th;
        }
        query.close();
        // A negative SQLite cache_size is in KiB, so this asks for about 16 MiB of page cache.
        db.V("PRAGMA cache_size = -16384");
        try {
            RetroIdRekeyer.Counts totals = new RetroIdRekeyer.Counts(0);
            LinkedHashMap folderMapping = new LinkedHashMap<>();
            RetroIdRekeyer.Renames renames = new RetroIdRekeyer.Renames(db);
            try {
                long chunkStart = System.nanoTime();
                for (List subChunk : (ArrayList<List>) o41.s0(ids, rekeyer.subChunkRows)) {
                    // The check runs before every sub-chunk, including the first, and the logged
                    // time is that of the previous sub-chunk.
                    if (!(Boolean) continueCheck.invoke()) {
                        LogSink sink = ClLog.sink;
                        ClLog.debug(category, "RetroIdRekeyer",
                                "Rekey stopping; the last sub-chunk took "
                                + (System.nanoTime() - chunkStart) / 1000000L + " ms", null);
                        throw new RekeyAborted();
                    }
                    chunkStart = System.nanoTime();
                    // Every sub-chunk adds to the same totals, renames and folderMapping objects.
                    rekeyer.rekeyGames(subChunk, folderMapping, totals, renames);
                }
            } catch (Throwable th) {
                vw9.r(renames, th);
                throw th;
            }
            vw9.r(renames, null);
            if (!folderMapping.isEmpty()) {
                long renameStart = System.nanoTime();
                // Folder text is rewritten once for the whole batch from the accumulated mapping,
                // not once per sub-chunk.
                rekeyer.rekeyFolderText(folderMapping);
                LogSink sink = ClLog.sink;
                ClLog.debug(category, "RetroIdRekeyer",
                        "Rekey folders: " + (System.nanoTime() - renameStart) / 1000000L + " ms for "
                        + folderMapping.size() + " games", null);
            }
            if (queueComplete) {
                rekeyer.rekeyLegacyFolderIds();
                rekeyer.dao.markRekeyed(((Number) rekeyer.now.invoke()).longValue());
            }
            RekeyResult rekeyResult3 = new RekeyResult(folderMapping.size(), totals.merged, totals.unhashed,
                    totals.conflicts, selection.excluded, totals.noData, false, queueComplete, 64, null);
            LogSink sink = ClLog.sink;
            ClLog.debug(category, "RetroIdRekeyer", "Rekey batch: " + rekeyResult3, null);
            return new RetroIdRekeyer.Outcome(rekeyResult3, folderMapping, selection);
        } finally {
            // This runs on success, abort or error, so the enlarged cache does not outlive the
            // batch.
            db.V("PRAGMA cache_size = " + cacheSizeBefore);
        }
    }
}
